/*
 * Wraps one Android LruCache from string keys to cache values, with its entry capacity fixed at
 * construction.
 */
package app.ui;

import android.util.LruCache;

/**
 * <p>
 *     LRU 缓存封装。
 * </p>
 */
public final class LruCacheHolder3 {

    public final LruCache<String, CacheValue3> lruCache;

    public LruCacheHolder3(int maxSize) {
        this.lruCache = new LruCache(maxSize);
    }

}
