/*
 * Loads the photo mode cold boot optimization config from the primary settings provider under
 * "photomode_cold_boot_opt".
 */
package app.ui;

import com.ss.android.ugc.aweme.performance.ab.OptimizeConfig;

import kotlin.jvm.functions.Function0;

public final class PhotoModeConfigLoader extends LambdaBase implements Function0 {
    public PhotoModeConfigLoader() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            OptimizeConfig optimizeConfig = (OptimizeConfig) SettingsManager2.getPrimaryProvider().getConfigValue(OptimizeConfig.class, PhotoModeOptHelper.defaultConfig, "photomode_cold_boot_opt", true);
            // PhotoModeOptHelper.defaultConfig replaces a null result and also any exception, so
            // the loader never returns null.
            return optimizeConfig != null ? optimizeConfig : PhotoModeOptHelper.defaultConfig;
        } catch (Exception e) {
            return PhotoModeOptHelper.defaultConfig;
        }
    }
}
