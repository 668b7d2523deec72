/*
 * Process-wide preload store shared by all subclasses through static fields: an LRU cache of
 * entries by key, last fetch times, configs, and per-key hit, miss and expiry counters.
 * getCachedReplayList reads the live_replay_list entry, returns its data only while the entry is
 * within its TTL, and counts each outcome.
 */
package app.ui;

import android.util.LruCache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 预加载缓存管理类
 * 管理各种类型的预加载数据缓存
 *
 * @param <CONFIG> 预加载配置类型
 * @param <T>      预加载数据类型
 */
public abstract class PreloadCache2<CONFIG extends PreloadConfig5, T> {
    public static final ConcurrentHashMap<String, Long> lastFetchTimes = new ConcurrentHashMap<>();
    /**
     * Without a sizeOf override, Android's LruCache counts each entry as 1, so this caps the entry
     * count at a heap-derived figure: a 256 MB max heap gives 262144 / 8 = 32768 entries.
     */
    public static final LruCache<String, CacheEntry14<?>> cache = new LruCache<>(
            (int) (Runtime.getRuntime().maxMemory() / 1024) / 8);

    public static final ConcurrentHashMap<String, PreloadConfig5> configs = new ConcurrentHashMap<>();
    public static final PreloadCounterMap counters = new PreloadCounterMap();

    /**
     * 获取缓存的数据
     */
    public static Object getCachedReplayList() {
        LruCache<String, CacheEntry14<?>> entries = cache;
        // 读取单例以触发其初始化
        LiveReplayPreloader preloader = LiveReplayPreloader.INSTANCE;
        // An absent key, or any value that is not a CacheEntry14, falls through and counts as a
        // miss.
        Object cached = entries.get("live_replay_list");
        if (cached instanceof CacheEntry14) {
            CacheEntry14<?> preloadEntry = (CacheEntry14<?>) cached;
            // Only an age strictly above the TTL counts as expired: with timestamp 1000 and TTL
            // 300000 the entry is still a hit at 301000 and expired at 301001. A stale entry is
            // left in the cache.
            if (System.currentTimeMillis() - preloadEntry.cacheTimestamp > preloadEntry.cacheTtl) {
                ConcurrentHashMap<String, PreloadCounters> countersByKey = counters.countersByKey;
                PreloadCounters value = countersByKey.get("live_replay_list");
                if (value == null) {
                    value = new PreloadCounters();
                    // putIfAbsent keeps a single counter object per key when threads race, so no
                    // increment lands on a discarded instance.
                    PreloadCounters previousValue = countersByKey.putIfAbsent("live_replay_list", value);
                    if (previousValue != null) {
                        value = previousValue;
                    }
                }
                value.expiredCount.incrementAndGet();
                return null;
            }
            ConcurrentHashMap<String, PreloadCounters> countersByKey = counters.countersByKey;
            PreloadCounters value = countersByKey.get("live_replay_list");
            if (value == null) {
                value = new PreloadCounters();
                PreloadCounters previousValue = countersByKey.putIfAbsent("live_replay_list", value);
                if (previousValue != null) {
                    value = previousValue;
                }
            }
            value.hitCount.incrementAndGet();
            // A stored null data value is counted as a hit, yet the caller sees the same null as
            // on a miss.
            return preloadEntry.data;
        }
        ConcurrentHashMap<String, PreloadCounters> countersByKey = counters.countersByKey;
        PreloadCounters value = countersByKey.get("live_replay_list");
        if (value == null) {
            value = new PreloadCounters();
            PreloadCounters previousValue = countersByKey.putIfAbsent("live_replay_list", value);
            if (previousValue != null) {
                value = previousValue;
            }
        }
        value.missCount.incrementAndGet();
        return null;
    }
}
