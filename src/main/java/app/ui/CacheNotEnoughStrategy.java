package app.ui;

/**
 * Supply is triggered through the shared cache's observers. Each start adds one callback.
 */
public final class CacheNotEnoughStrategy extends CacheSupplyStrategy {
    @Override
    public final StrategyType getType() {
        return StrategyType.CACHE_NOT_ENOUGH;
    }

    @Override
    public final void start() {
        FeedScene2 logger = GoldenHouseCache.LOGGER;
        GoldenHouseCache shared = SharedManagerAccess.getShared();
        CacheCallbackDelegate callback = new CacheCallbackDelegate(this);
        shared.cacheObservers.add(callback);
    }

    @Override
    public final void stop() {
    }
}
