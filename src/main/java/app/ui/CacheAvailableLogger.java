/*
 * Builds the log message for the switch to CACHE_AVAILABLE, giving the milliseconds since
 * CacheTimestamps.lastLoadTime and the pool's current entry count.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CacheAvailableLogger extends LambdaBase implements Function0 {
    public final GoldenHouseCache goldenHouseCache;

    public CacheAvailableLogger(GoldenHouseCache goldenHouseCache) {
        super(0);
        this.goldenHouseCache = goldenHouseCache;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The elapsed time is measured up to the moment invoke runs, so building the message later
        // gives a larger cost.
        StringBuilder sbAppend = StringBuilderUtils.newBuilder().append("state to CACHE_AVAILABLE, cost: ").append(System.currentTimeMillis() - CacheTimestamps.lastLoadTime);
        sbAppend.append(", size ").append(this.goldenHouseCache.cachePool.getCacheSize());
        return StringBuilderUtils.build(sbAppend);
    }
}
