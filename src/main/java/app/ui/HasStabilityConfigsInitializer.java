/*
 * Deferred check of whether any stability configs exist; reading CONFIGS here triggers the
 * settings fetch if it has not run.
 */
package app.ui;

import com.bytedance.android.starship.strategy.option.StrategyStabilityConfig;

import kotlin.jvm.functions.Function0;

public final class HasStabilityConfigsInitializer extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        // An empty fallback array has length 0, so the result is false; one or more configs give
        // true.
        return Boolean.valueOf(!(((StrategyStabilityConfig[]) StrategyStabilityConfigs.CONFIGS.getValue()).length == 0));
    }

    public HasStabilityConfigsInitializer() {
        super(0);
    }
}
