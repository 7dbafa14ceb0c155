/*
 * Checks the generated resource ids by reflection: in each nested class except styleable, every id
 * has top byte 0x7f, one shared type byte unique to that class, and no repeats. It also checks
 * that the AdsAttrs array maps its index constants to the matching attrs in strictly ascending
 * order.
 */
package com.ZenraZo.birdshunting.baba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class RTest {
    @Test
    public void idsCarryAppPackageAndOneTypeBytePerClass() throws IllegalAccessException {
        Map<Integer, String> classOfTypeByte = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Styleable holds int arrays, which getInt cannot read, so it is skipped.
            if (type == R.styleable.class) {
                continue;
            }
            Integer typeByte = null;
            Set<Integer> ids = new HashSet<>();
            for (Field field : type.getDeclaredFields()) {
                // The fields are static, so no instance is passed.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // For example, 0x7f040001 gives type byte 0x04.
                int typeByteOfId = (id >> 16) & 0xff;
                if (typeByte == null) {
                    typeByte = typeByteOfId;
                }
                assertEquals(name, (int) typeByte, typeByteOfId);
                assertTrue(name + " repeats an id", ids.add(id));
            }
            String other = classOfTypeByte.put(typeByte, type.getSimpleName());
            assertTrue(type.getSimpleName() + " shares its type byte with " + other, other == null);
        }
        // Exactly seven id classes are expected, each with its own type byte.
        assertEquals(7, classOfTypeByte.size());
    }

    @Test
    public void adsAttrsIndexesPointAtTheirAttrsInAscendingOrder() {
        assertEquals(R.attr.adSize, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adSize]);
        assertEquals(R.attr.adSizes, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adSizes]);
        assertEquals(R.attr.adUnitId, R.styleable.AdsAttrs[R.styleable.AdsAttrs_adUnitId]);
        // Comparing each pair of neighbours also rejects equal values.
        for (int i = 1; i < R.styleable.AdsAttrs.length; i++) {
            assertTrue("AdsAttrs out of order at " + i, R.styleable.AdsAttrs[i - 1] < R.styleable.AdsAttrs[i]);
        }
    }
}
