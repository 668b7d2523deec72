/*
 * Builds an Android ArrayMap from Kotlin pairs in argument order. A repeated key keeps its last
 * value, and an empty argument list yields an empty map.
 */
package app.ui;

import android.util.ArrayMap;

import kotlin.Pair;

public final class PairArrayMapper {
    // Null values are stored as empty strings.
    public static final ArrayMap<String, String> toNullSafeArrayMap(Pair<String, String>... arr) {
        ArrayMap record = new ArrayMap();
        for (Pair pair : arr) {
            String val = (String) pair.getSecond();
            if (val == null) {
                val = "";
            }
            record.put((String) pair.getFirst(), val);
        }
        return record;
    }
}
