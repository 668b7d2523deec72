/*
 * Holds the cold-cache expired config and three values derived from it as lazy statics.
 * expiredConfigLazy runs ColdCacheExpiredConfigLoader on first access; each check-time lazy reads
 * that config through getExpiredConfig and yields -1 when enableStrategy is off.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.ab.abs.ColdCacheExpiredConfig;

public final class ColdCacheExpiredConfigHolder {
    public static final ColdCacheExpiredConfigHolder INSTANCE = new ColdCacheExpiredConfigHolder();
    /**
     * Default with enableStrategy false and every time value -1; the loader returns it on a null
     * setting or a failure.
     */
    public static final ColdCacheExpiredConfig defaultConfig =
        new ColdCacheExpiredConfig(false, -1, -1, -1);
    public static final Lazy expiredConfigLazy = LazyKt.lazy(new ColdCacheExpiredConfigLoader());
    public static final Lazy checkExpiredInAdvanceTime = LazyKt.lazy(new ColdCacheAdvanceExpirySupplier());
    public static final Lazy checkExpiredInColdUseTime = LazyKt.lazy(new ColdCacheColdUseExpirySupplier());
    public static final Lazy checkExpiredInUnconsumedUseTime = LazyKt.lazy(new ColdCacheUnconsumedUseExpirySupplier());

    public static ColdCacheExpiredConfig getExpiredConfig() {
        return (ColdCacheExpiredConfig) expiredConfigLazy.getValue();
    }
}
