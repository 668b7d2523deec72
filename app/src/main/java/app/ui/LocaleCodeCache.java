/*
 * Holds one shared LRU cache from integer keys to strings, capped at 128 entries.
 */
package app.ui;

import android.util.LruCache;

public final class LocaleCodeCache {
    public static final LruCache<Integer, String> localeCache = new LruCache<Integer, String>(128);
}
