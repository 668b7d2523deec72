/*
 * Reads the integer setting studio_log_optimize_experiment from the primary provider with 0 and
 * true beside the key. getExperiment unboxes the cached result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StudioLogOptimizeExperimentSupplier extends Lambda implements Function0 {
    public StudioLogOptimizeExperimentSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "studio_log_optimize_experiment", true);
    }
}
