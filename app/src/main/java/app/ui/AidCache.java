/*
 * Holds one shared least-recently-used string map for the whole app. The card tracker stores an
 * aweme aid with its poiId here, and null keys are ignored on write.
 */
package app.ui;

import android.util.LruCache;

import kotlin.text.StringsKt;

public final class AidCache {
    /**
     * The capacity of 3 counts entries, because no size method is overridden.
     */
    public static final LruCache<String, String> cache = new LruCache<>(3);

    public static String getCachedValue(String key) {
        // Null or blank input returns null without a lookup.
        if (key == null || StringsKt.isBlank(key)) {
            return null;
        }
        return cache.get(key);
    }

    public static void putCachedValue(String key, String value) {
        if (key != null) {
            cache.put(key, value);
        }
    }
}
