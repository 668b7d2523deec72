/*
 * Reads whether the date-input option is on from the settings under one key, with a shared default
 * whose flag is FALSE.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.ECCCDCOptimizeConfig;

public final class CcdcOptimizeConfigHolder {
    public static final ECCCDCOptimizeConfig config = new ECCCDCOptimizeConfig(Boolean.FALSE);

    public static boolean isFixCcdcDateInput() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        // The shared config is the default, so an unset key still yields an object.
        ECCCDCOptimizeConfig settingsConfig = (ECCCDCOptimizeConfig) settingsManager.getValue("pipo_ecom_ccdc_optimize_config", ECCCDCOptimizeConfig.class, config);
        // A null result from the settings falls back to the default config, and a null flag
        // returns false at the end.
        Boolean fixCCDCDateInput = (settingsConfig != null ? settingsConfig : config).fixCCDCDateInput;
        if (fixCCDCDateInput != null) {
            return fixCCDCDateInput;
        }
        return false;
    }
}
