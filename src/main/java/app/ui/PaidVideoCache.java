/*
 * Holds two static LRU caches, each capped at three entries: video list responses keyed by a
 * (long, int) pair, and an int per long key.
 */
package app.ui;

import android.util.LruCache;

import com.ss.android.ugc.aweme.model.PaidContentVideoListResponse;

import kotlin.Pair;

public final class PaidVideoCache {
    public static final PaidVideoCache INSTANCE = new PaidVideoCache();

    public static final LruCache<Pair<Long, Integer>, Pair<PaidContentVideoListResponse, Long>> videoListCache;

    public static final LruCache<Long, Integer> countCache;

    static {
        ReflectionFactoryHolder.getOrCreateKotlinClass(PaidVideoCache.class).getSimpleName();
        videoListCache = new LruCache<>(3);
        countCache = new LruCache<>(3);
    }

    public static void evictByOrderId(long orderId) {
        // Iterates a snapshot copy, so removing entries inside the loop never changes the map
        // being walked; every key whose first element equals orderId is dropped.
        for (Pair<Long, Integer> key : videoListCache.snapshot().keySet()) {
            if (((Number) key.getFirst()).longValue() == orderId) {
                videoListCache.remove(key);
            }
        }
    }
}
