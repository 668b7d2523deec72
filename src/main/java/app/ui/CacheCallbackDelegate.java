/*
 * Adapts CacheCallback2 to a CacheNotEnoughStrategy, so that a completed load lets the strategy
 * react while a skipped load is ignored.
 */
package app.ui;

public final class CacheCallbackDelegate implements CacheCallback2 {

    /**
     * Receives each onLoaded call; set once in the constructor.
     */
    public final CacheNotEnoughStrategy strategy;

    @Override
    public final void onLoaded() {
        this.strategy.handleCacheLoaded();
    }

    @Override
    public final void onLoadSkipped() {
    }

    public CacheCallbackDelegate(CacheNotEnoughStrategy cacheNotEnoughStrategy) {
        this.strategy = cacheNotEnoughStrategy;
    }
}
