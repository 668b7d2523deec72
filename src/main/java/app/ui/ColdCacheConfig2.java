/*
 * Holds the cold-cache fetch config behind configHolder, along with a set of derived holders. Each
 * derived holder wraps a provider that reads one field of getConfig(), and getExtraCacheCount
 * unboxes one of them.
 */
package app.ui;

import com.ss.android.ugc.aweme.coldcache.exp.PlayerColdCacheFetchConfig;

public final class ColdCacheConfig2 {
    public static final ColdCacheConfig2 INSTANCE = new ColdCacheConfig2();

    public static final PlayerColdCacheFetchConfig config = new PlayerColdCacheFetchConfig(
            false, false, false, false, 0, 6, 30000L, 0
    );

    /**
     * The provider classes shown all call getConfig(), so their values derive from whatever
     * PlayerColdCacheFetchConfigLoader supplies here.
     */
    public static final DeferredValue2 configHolder = LazyFactory2.lazy(new PlayerColdCacheFetchConfigLoader());

    public static final DeferredValue2 enableStrategyHolder = LazyFactory2.lazy(new EnableStrategyProvider());
    public static final DeferredValue2 extraCacheCountHolder = LazyFactory2.lazy(new ExtraCacheCountProvider());
    public static final DeferredValue2 unusedHolder = LazyFactory2.lazy(new CacheCountSupplier());
    public static final DeferredValue2 cacheDurationLimitHolder = LazyFactory2.lazy(new CacheDurationLimitProvider());
    public static final DeferredValue2 cacheDurationLimitByStepHolder = LazyFactory2.lazy(new CacheDurationLimitByStepProvider());
    public static final DeferredValue2 enableCountStrategyHolder = LazyFactory2.lazy(new EnableCountStrategyProvider());
    public static final DeferredValue2 enableDurationStrategyHolder = LazyFactory2.lazy(new EnableDurationStrategyProvider());
    public static final DeferredValue2 unusedHolder2 = LazyFactory2.lazy(new AdaptiveCacheCountSupplier());

    /**
     * Casts the held value to Number before unboxing, so any boxed numeric type from the provider
     * is accepted.
     */
    public static final int getExtraCacheCount() {
        return ((Number) extraCacheCountHolder.getValue()).intValue();
    }

    /**
     * Each call goes through the holder's getValue(), and the cast expects a
     * PlayerColdCacheFetchConfig.
     */
    public static PlayerColdCacheFetchConfig getConfig() {
        return (PlayerColdCacheFetchConfig) configHolder.getValue();
    }
}
