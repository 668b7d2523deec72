/*
 * Supply strategy that registers a callback delegate with the shared cache's observers and removes
 * it on stop.
 */
package app.ui;

public final class CacheNotEnoughStrategy extends CacheSupplyStrategy {
    private CacheCallbackDelegate callback;

    @Override
    public final StrategyType getType() {
        return StrategyType.CACHE_NOT_ENOUGH;
    }

    @Override
    public final void start() {
        FeedScene2 logger = GoldenHouseCache.LOGGER;
        GoldenHouseCache shared = SharedManagerAccess.getShared();
        // Removing any earlier delegate first keeps a repeated start from leaving two observers
        // registered.
        if (callback != null) {
            shared.cacheObservers.remove(callback);
        }
        callback = new CacheCallbackDelegate(this);
        shared.cacheObservers.add(callback);
    }

    @Override
    public final void stop() {
        if (callback != null) {
            SharedManagerAccess.getShared().cacheObservers.remove(callback);
            // Nulling the field makes later stop calls do nothing.
            callback = null;
        }
    }
}
