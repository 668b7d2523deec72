/*
 * Static string lookup table that returns empty text for null, empty or absent keys.
 */
package app.ui;

import android.util.ArrayMap;

public final class StringMapCache {
    public static final ArrayMap<String, String> CACHE;

    static {
        Object unused = StringMapCache.CACHE;
        CACHE = new ArrayMap<>(4);
    }

    public static String get(String key) {
        // Null or empty keys skip the lookup; a key that is present with a null value returns
        // null, not empty text.
        if (key != null && key.length() != 0) {
            ArrayMap<String, String> map = CACHE;
            if (map.containsKey(key)) {
                return map.get(key);
            }
        }
        return "";
    }
}
