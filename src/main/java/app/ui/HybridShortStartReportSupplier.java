/*
 * Reads the optReport flag of the hybrid short-start config with the same key and index as the
 * bullet supplier, falling back to the default model's flag on null or on an Exception.
 */
package app.ui;

import com.ss.android.ugc.aweme.settings.HybridShortStartConfigModel;

import kotlin.jvm.functions.Function0;

public final class HybridShortStartReportSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        boolean enabled;
        try {
            ExperimentSettings provider = ExperimentSettings.getPrimaryProvider();
            HybridShortStartConfigModel defaultConfigModel = HybridShortStartConfigHolder.defaultConfig;
            HybridShortStartConfigModel hybridShortStartConfigModel =
                    provider.getIndexedConfig(true, "hybrid_short_start", 31744, HybridShortStartConfigModel.class, defaultConfigModel, 2);
            // When the model is null, the default model's optReport is used, so the result follows
            // the default's value.
            enabled = hybridShortStartConfigModel != null ? hybridShortStartConfigModel.optReport : defaultConfigModel.optReport;
        } catch (Exception e) {
            // An Error is not caught here and still reaches the caller.
            enabled = HybridShortStartConfigHolder.defaultConfig.optReport;
        }
        // Boxed to Boolean for the Object return type.
        return enabled;
    }

    public HybridShortStartReportSupplier() {
        super(0);
    }
}
