/*
 * Returns an Android ArrayMap typed as Map, filled from the pairs in order. A repeated key keeps
 * its last value, and nulls pass through unchanged.
 */
package app.ui;

import android.util.ArrayMap;

import java.util.Map;

import kotlin.Pair;

public final class PairHashMapper {
    public static final Map<String, String> toHashMap(Pair<String, String>... arr) {
        ArrayMap record = new ArrayMap();
        for (Pair pair : arr) {
            record.put((String) pair.getFirst(), (String) pair.getSecond());
        }
        return record;
    }
}
