/*
 * Supplies the minis_iaa_config settings model. The fallback is a fixed default built once from
 * the values 30, 1 and 10.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.minis.ads.MinisIaaConfigModel;

public final class IaaConfigHolder {
    public static final MinisIaaConfigModel defaultConfig = new MinisIaaConfigModel(30, 1, 10);

    public static final MinisIaaConfigModel getIaaConfig() {
        MinisIaaConfigModel minisIaaConfigModel = (MinisIaaConfigModel) SettingsManager.LIZLLL().LJIIIIZZ("minis_iaa_config", MinisIaaConfigModel.class, defaultConfig);
        // The lookup can still return null even though the default is passed in, so the default is
        // returned in that case too.
        if (minisIaaConfigModel != null) {
            return minisIaaConfigModel;
        }
        return defaultConfig;
    }
}
