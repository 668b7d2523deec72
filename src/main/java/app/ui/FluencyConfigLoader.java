/*
 * Loads the explore fluency config from the primary settings provider under
 * explore_fluency_perf_opt, passing DEFAULT as the default value.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.experiment.performance.ExploreFluencyConfig;

import kotlin.jvm.functions.Function0;

public final class FluencyConfigLoader extends LambdaBase implements Function0 {
    public FluencyConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ExploreFluencyConfig config;
        try {
            config = ExploreFluencyConfigs.DEFAULT;
            ExploreFluencyConfig loaded = (ExploreFluencyConfig) SettingsManager2.getPrimaryProvider().getObject(ExploreFluencyConfig.class, config, "explore_fluency_perf_opt", true);
            if (loaded != null) {
                return loaded;
            }
        } catch (Exception unused) {
            // Both a null result and any Exception from the settings lookup give DEFAULT.
            config = ExploreFluencyConfigs.DEFAULT;
        }
        return config;
    }
}
