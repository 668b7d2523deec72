/*
 * Static lookup of boolean flags stored as FlagEntry objects in one shared LRU cache keyed by
 * string. Each reader gets the entry for the key and returns one of its nullable Boolean fields.
 * It returns the caller's fallback when the key is absent or that field is null.
 */
package app.ui;

import android.util.LruCache;

public final class FlagCache2 {
    /**
     * Holds at most two entries, so putting a third evicts the least recently used one; each
     * successful get refreshes an entry's recency.
     */
    public static final LruCache<String, FlagEntry> cache = new LruCache<>(2);

    public static boolean readFlagA(final String key, final boolean fallback) {
        final FlagEntry entry = cache.get(key);
        boolean result = fallback;
        if (entry != null && entry.secondaryFlag != null) {
            result = entry.secondaryFlag;
        }
        return result;
    }

    public static boolean readFlagB(final String key, final boolean fallback) {
        final FlagEntry entry = cache.get(key);
        boolean result = fallback;
        if (entry != null && entry.quaternaryFlag != null) {
            result = entry.quaternaryFlag;
        }
        return result;
    }

    public static boolean readFlagC(final String key, final boolean fallback) {
        final FlagEntry entry = cache.get(key);
        boolean result = fallback;
        if (entry != null && entry.quinaryFlag != null) {
            result = entry.quinaryFlag;
        }
        return result;
    }

    public static boolean readFlagD(final String key, final boolean fallback) {
        final FlagEntry entry = cache.get(key);
        boolean result = fallback;
        if (entry != null && entry.tertiaryFlag != null) {
            result = entry.tertiaryFlag;
        }
        return result;
    }
}
