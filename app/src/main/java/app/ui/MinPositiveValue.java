/*
 * Picks a positive value from three ints: the middle argument if it is positive, otherwise the
 * smaller positive of the other two, otherwise 0.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class MinPositiveValue {
    public static final int defaultValue = 0;

    public static final int minPositiveOf(int i, int i2, int i3) {
        // A positive i2 wins outright even when i or i3 is smaller; e.g. (1, 5, 2) returns 5.
        if (i2 > 0) {
            return i2;
        }
        List values = CollectionsKt.listOf(new Integer[]{Integer.valueOf(i), Integer.valueOf(i3)});
        ArrayList positives = new ArrayList();
        Iterator it = values.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((Number) next).intValue() > 0) {
                positives.add(next);
            }
        }
        // For example, (-1, 0, 7) returns 7, (4, 0, 2) returns 2 and (0, 0, 0) returns
        // defaultValue, 0.
        return !positives.isEmpty() ? ((Number) Collections.min(positives)).intValue() : defaultValue;
    }
}
