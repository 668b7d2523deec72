/*
 * Holds one incentive config and three values taken from it, each behind a DeferredValue2.
 * IncentiveComponentConfigProvider loads the config, and each Downgrade provider reads one field
 * of it through incentiveConfigLazy.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.ColdBootDowngradeIncentiveConfig;

public final class ColdBootIncentiveConfigHolder {
    /**
     * All three values are -1, and this object is also the fallback when the settings read yields
     * null. Static fields initialize in textual order, so it is assigned before the deferred
     * values are created.
     */
    public static final ColdBootDowngradeIncentiveConfig DEFAULT_INCENTIVE_CONFIG =
            new ColdBootDowngradeIncentiveConfig(-1L, -1L, -1L);
    public static final DeferredValue2 incentiveConfigLazy = LazyFactory2.create(new IncentiveComponentConfigProvider());
    public static final DeferredValue2 mfugAssemLazy = LazyFactory2.create(new DowngradeMfugAssemProvider());
    public static final DeferredValue2 specActAssemLazy = LazyFactory2.create(new DowngradeSpecActAssemProvider());
    public static final DeferredValue2 shareCoinLazy = LazyFactory2.create(new DowngradeShareCoinProvider());
}
