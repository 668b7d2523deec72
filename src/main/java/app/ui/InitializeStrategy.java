/*
 * Startup supply strategy that requests a cache top-up when the cache holds fewer items than the
 * current quality level's capacity, either at once or after a configured delay.
 */
package app.ui;

import app.runnable.StrategyRunnable;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class InitializeStrategy extends CacheSupplyStrategy {
    @Override
    public final StrategyType getType() {
        return StrategyType.INITIALIZE;
    }

    @Override
    public final void start() {
        FeedScene2 logger = GoldenHouseCache.LOGGER;
        int size = SharedManagerAccess.getShared().getSize();
        SharedManagerAccess.getShared();
        if (size < QualityLevels.getCurrent().getCapacity()) {
            _04u0 lazy = DelayConfig.seconds;
            // A delay of zero or less fetches immediately; otherwise a StrategyRunnable wrapping
            // this strategy is posted, so a value of 3 posts it after 3000 ms.
            if (((Number) lazy.getValue()).intValue() <= 0) {
                supplyIfNeeded();
            } else {
                BPEAHandler handler = ExecutorHolder.handlerHolder.handler;
                StrategyRunnable runnable = new StrategyRunnable(this, 122);
                // configured delay is in seconds
                DelayedPoster.postDelayed(((Number) lazy.getValue()).intValue() * 1000L, handler, runnable);
            }
        }
    }

    @Override
    public final void stop() {
    }
}
