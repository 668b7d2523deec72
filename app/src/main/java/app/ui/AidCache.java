package app.ui;

import android.util.LruCache;

import kotlin.text.StringsKt;

public final class AidCache {
    /**
     * Keeps at most three entries and evicts the least recently used.
     */
    public static final LruCache<String, String> cache = new LruCache<>(3);

    public static String getCachedValue(String str) {
        // Null or blank input returns null without a lookup.
        if (str == null || StringsKt.isBlank(str)) {
            return null;
        }
        return cache.get(str);
    }

    public static void putCachedValue(String str, String str2) {
        if (str != null) {
            cache.put(str, str2);
        }
    }
}
