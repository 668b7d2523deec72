/*
 * Builds a new ArrayMap from the pairs in order. Null values stay null, and a repeated key keeps
 * its last value.
 */
package app.ui;

import android.util.ArrayMap;

import kotlin.Pair;

public final class PairArrayMapperSimple {
    public static final ArrayMap<String, String> toArrayMap(Pair<String, String>... pairs) {
        ArrayMap<String, String> map = new ArrayMap<>();
        for (Pair<String, String> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
