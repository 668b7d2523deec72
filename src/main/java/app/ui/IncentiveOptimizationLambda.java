/*
 * Zero-argument supplier of the optimization settings. It asks the primary settings provider for
 * an IncentiveSparkOptimizationModel under the key ug_incentive_hybrid_opts, with DEFAULT_MODEL as
 * the default.
 */
package app.ui;

import com.ss.android.ugc.incentive.crossplatform.experiment.IncentiveSparkOptimizationModel;

import kotlin.jvm.functions.Function0;

public final class IncentiveOptimizationLambda extends Lambda implements Function0 {
    public IncentiveOptimizationLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        IncentiveSparkOptimizationModel defaultModel = IncentiveSparkOptimization.DEFAULT_MODEL;
        Object value = SettingsManager.getPrimaryProvider().get(
                IncentiveSparkOptimizationModel.class,
                defaultModel,
                "ug_incentive_hybrid_opts",
                true
        );
        // A null from the provider falls back to the shared DEFAULT_MODEL, so invoke never returns
        // null.
        if (value != null) {
            return value;
        }
        return defaultModel;
    }
}
