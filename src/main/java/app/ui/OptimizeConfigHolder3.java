/*
 * Holds a lazily loaded OutreachOptimizeConfig and a fallback built from false, zero and null
 * arguments; getConfig casts the value produced by OptimizeConfigLoader.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.OutreachOptimizeConfig;

public final class OptimizeConfigHolder3 {

    public static OutreachOptimizeConfig getConfig() {
        return (OutreachOptimizeConfig) configLazy.getValue();
    }

    public static final OutreachOptimizeConfig defaultConfig = new OutreachOptimizeConfig(false, false, false, null, 0, false, null, null, false);

    public static final DeferredValue2 configLazy = LazyFactory2.lazy(new OptimizeConfigLoader());
}
