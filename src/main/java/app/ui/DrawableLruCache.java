/*
 * LRU cache from CacheKey to AsyncDrawable; with no sizeOf override, cacheSize counts entries.
 */
package app.ui;

import android.util.LruCache;

public final class DrawableLruCache extends LruCache<CacheKey, AsyncDrawable> {
    public DrawableLruCache(int cacheSize) {
        super(cacheSize);
    }
}
