/*
 * Loads the explore fluency config once, lazily, through FluencyConfigLoader and offers feature
 * checks on it. Each feature flag counts only when the config's enable flag is also set.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.experiment.performance.ExploreFluencyConfig;

public final class ExploreFluencyConfigs {
    /**
     * Fallback with every flag off and 0, used when loading fails or returns null.
     */
    public static final ExploreFluencyConfig DEFAULT = new ExploreFluencyConfig(false, false, false, false, false, false, 0);
    public static final DeferredValue2 configLazy = LazyFactory2.lazy(new FluencyConfigLoader());

    public static final ExploreFluencyConfig getConfig() {
        return (ExploreFluencyConfig) configLazy.getValue();
    }

    public static boolean shouldDoFrameOptimize() {
        return getConfig().getDoFrameOptimize() && isEnabled();
    }

    public static boolean isEnabled() {
        return getConfig().getEnable();
    }

    public static boolean shouldPreloadLayout() {
        return getConfig().getPreloadLayout() && isEnabled();
    }

    public static boolean shouldUseAsyncTextView() {
        return getConfig().getTextViewAsync() && isEnabled();
    }
}
