/*
 * Resolves the bootFinish flag of the hybrid-kit task optimization setting, read under the key
 * hybridkitconfigtask_opt, and returns it boxed as a Boolean. A null setting or any exception
 * yields the bootFinish value of HybridKitTaskConfig.defaultConfig instead.
 */
package app.ui;

import com.ss.android.ugc.aweme.settings.HybridKitConfigTaskOptimizationConfigModel;

import kotlin.jvm.functions.Function0;

public final class HybridKitBootFinishFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        boolean result;
        try {
            SettingsManager2 settingsManager = SettingsManager2.getPrimaryProvider();
            Class<HybridKitConfigTaskOptimizationConfigModel> clazz = HybridKitConfigTaskOptimizationConfigModel.class;
            // The default object is both passed to getSetting as its fallback and read directly
            // when getSetting still returns null.
            HybridKitConfigTaskOptimizationConfigModel hybridKitConfigTaskOptimizationConfigModel = HybridKitTaskConfig.defaultConfig;
            HybridKitConfigTaskOptimizationConfigModel model = settingsManager.getSetting(true, "hybridkitconfigtask_opt", 31744, clazz, hybridKitConfigTaskOptimizationConfigModel, 2);
            result = model != null ? model.bootFinish : hybridKitConfigTaskOptimizationConfigModel.bootFinish;
        } catch (Exception ex) {
            result = HybridKitTaskConfig.defaultConfig.bootFinish;
        }
        return Boolean.valueOf(result);
    }

    public HybridKitBootFinishFactory() {
        super(0);
    }
}
