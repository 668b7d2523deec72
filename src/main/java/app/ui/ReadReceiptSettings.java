/*
 * Provides the read receipt optimization settings model from the settings store under a fixed key,
 * with a built-in default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.im.core.api.experiment.IMReadReceiptOptimizationSettingModel;

public final class ReadReceiptSettings {
    public static final IMReadReceiptOptimizationSettingModel DEFAULT;

    static {
        // The default values are fixed positional constructor arguments whose meanings are defined
        // by the model class.
        IMReadReceiptOptimizationSettingModel iMReadReceiptOptimizationSettingModel = new IMReadReceiptOptimizationSettingModel(false, 3, 20, true, 20, 10, true);
        DEFAULT = iMReadReceiptOptimizationSettingModel;
    }

    public static final IMReadReceiptOptimizationSettingModel getSettings() {
        SettingsManager settingsManager = SettingsManager.LIZLLL();
        IMReadReceiptOptimizationSettingModel defaultModel = DEFAULT;
        IMReadReceiptOptimizationSettingModel model =
                (IMReadReceiptOptimizationSettingModel) settingsManager.LJIIIIZZ("im_read_receipt_optimization_setting",
                        IMReadReceiptOptimizationSettingModel.class, defaultModel);
        // A null read falls back to DEFAULT, which the static block has already set, so
        // getSettings does not return null.
        return model != null ? model : defaultModel;
    }
}
