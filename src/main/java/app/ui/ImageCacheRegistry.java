/*
 * Process-wide image cache state: a 1000-entry seen-flag cache, an ImageLruCache, a comparator,
 * and a concurrent index from group key to sorted ImageUrlKey sets. ImageLruCache prunes that
 * index on eviction. While MemoryOptimization is active, both caches register trimmers that shrink
 * them to 400 entries on low memory.
 */
package app.ui;

import merged.MergedComparator;

import android.util.LruCache;

import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public final class ImageCacheRegistry {
    public static final LruCache<String, Boolean> seenCache;
    public static final ImageLruCache lruCache;
    public static final MergedComparator comparator;
    public static final ConcurrentHashMap<String, TreeSet<ImageUrlKey>> keyIndex;

    static {
        LruCache<String, Boolean> booleanCache = new LruCache<>(1000);
        if (MemoryOptimization.isActive()) {
            LowMemoryListeners.addListener(new BooleanCacheTrimmer(booleanCache));
        }
        seenCache = booleanCache;
        ImageLruCache imageCache = new ImageLruCache();
        if (MemoryOptimization.isActive()) {
            LowMemoryListeners.addListener(new ImageCacheTrimmer(imageCache));
        }
        lruCache = imageCache;
        comparator = new MergedComparator(3);
        keyIndex = new ConcurrentHashMap<>();
    }

    public static boolean isNew(String str) {
        // A key counts as new until markSeen stores it, and it counts as new again once it is
        // evicted from the seen cache.
        if (seenCache.get(str) == null) {
            return true;
        }
        return false;
    }

    public static void markSeen(String str) {
        seenCache.put(str, Boolean.TRUE);
    }
}
