/*
 * Reads the boolean setting pipo_ecom_enable_ccdc_optimization and passes false as its default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class CcdcOptimizationSettings {
    public static final boolean isCcdcOptimizationEnabled() {
        SettingsManager.LIZLLL().getClass();
        return SettingsManager.LIZ("pipo_ecom_enable_ccdc_optimization", false);
    }
}
