/*
 * Base for cache supply strategies; subclasses decide when to act through start and stop, and
 * supplyIfNeeded launches a fetch tagged with their type.
 */
package app.ui;

import kotlinx.coroutines.JobSupport;

public abstract class CacheSupplyStrategy {
    public abstract StrategyType getType();

    public abstract void start();

    public abstract void stop();

    public final void supplyIfNeeded() {
        FeedScene2 logger = GoldenHouseCache.LOGGER;
        GoldenHouseCache shared = SharedManagerAccess.getShared();
        StrategyType type = getType();
        if (shared.getLoadState() == CacheState2.INIT_DONE) {
            int maximumCountEnableAdded = QualityLevels.getCurrent().getMaximumCountEnableAdded();
            // A maximum below 1 turns the cap off; with a maximum of 20 and a counted size of 25
            // the fetch is aborted and logged.
            if (1 <= maximumCountEnableAdded && maximumCountEnableAdded <= shared.getCountedSize()) {
                logger.post(new AbortFetchLog(maximumCountEnableAdded, type));
                return;
            }
            JobSupport job = shared.cacheJob;
            // Only one fetch job runs at a time: a new one is launched only when none exists or
            // the last one is no longer active.
            if (job == null || !job.isActive()) {
                shared.cacheJob = _0nC6.LIZLLL(shared.cacheScope, null, null, new FetchCacheCoroutine(shared, type, null), 3);
            }
        }
    }
}
