/*
 * Creates Android LruCache instances that each hold at most 10 entries, because the default sizeOf
 * counts every entry as one.
 */
package app.ui;

import android.util.LruCache;

public final class LruCacheFactory2<K, V> {
    public static final LruCacheFactory2 INSTANCE = new LruCacheFactory2();

    public static final LruCache createCache() {
        return new LruCache(10);
    }
}
