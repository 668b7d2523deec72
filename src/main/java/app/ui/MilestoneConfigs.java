/*
 * Keeps the milestone resource settings behind a lazily computed value and turns them into a
 * StreakMilestoneConf. getOptConfig triggers OptConfigFetcher on first use. loadMilestoneConfig
 * either returns the ready-made object from those settings or parses their JSON string with Gson.
 */
package app.ui;

import com.google.gson.GsonBuilder;
import com.ss.android.ugc.aweme.im.strategy.IStrategyPlatformService;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.StreakMilestoneConf;
import com.ss.android.ugc.aweme.im.strategy.storage.StrategyConfigDataTypeAdapterFactory;
import com.ss.android.ugc.aweme.im.streak.impl.milestone.MilestoneResourceOptConfig;

public final class MilestoneConfigs {

    public static final MilestoneResourceOptConfig DEFAULT_OPT_CONFIG = new MilestoneResourceOptConfig(null, true, true, ListUtils16.listOf(new Integer[]{3, 10, 30, 100, 200}), false, null, 49, null);

    /**
     * Computed by OptConfigFetcher when first read through getOptConfig.
     */
    public static final DeferredValue2 lazyOptConfig = LazyFactory2.lazy(new OptConfigFetcher());

    public static StreakMilestoneConf loadMilestoneConfig() {
        // When useTypeAdapter is off, the pre-built milestoneConfig is returned as is, possibly
        // null.
        if (!getOptConfig().useTypeAdapter) {
            return getOptConfig().milestoneConfig;
        }
        Object any3;
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            IStrategyPlatformService.Companion.getClass();
            StrategyConfigDataTypeAdapterFactory factory = StrategyConfigHolder.lazyInstance.getValue().getTypeAdapterFactory();
            // The strategy platform's factory is registered so StreakMilestoneConf is read with
            // its type adapters.
            gsonBuilder.registerTypeAdapterFactory(factory);
            any3 = (StreakMilestoneConf) gsonBuilder.create().fromJson(getOptConfig().milestoneConfigStr, StreakMilestoneConf.class);
            Result2.constructor_impl(any3);
        }
        catch (Throwable t) {
            any3 = new ResultFailure(t);
            Result2.constructor_impl(any3);
        }
        Throwable throwable = Result2.exceptionOrNull_impl(any3);
        if (throwable != null) {
            boolean enabled = StreakLogger.enabled;
            StreakLogger.logDebugError("Robin " + throwable.getMessage());
        }
        return (StreakMilestoneConf) (Result2.isFailure_impl(any3) ? null : any3);
    }

    public static MilestoneResourceOptConfig getOptConfig() {
        return (MilestoneResourceOptConfig) MilestoneConfigs.lazyOptConfig.getValue();
    }
}
