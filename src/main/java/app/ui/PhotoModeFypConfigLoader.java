/*
 * Supplies the lazy config value read by PhotoModeFypConfigHolder.getConfig. It asks the primary
 * settings provider for the config under its settings key, passing DEFAULT_CONFIG as the fallback.
 * A null result or any exception also yields DEFAULT_CONFIG, so invoke never returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.performance.ab.PhotoModeImgFypPriorityConfig;

import kotlin.jvm.functions.Function0;

public final class PhotoModeFypConfigLoader extends LambdaBase implements Function0<PhotoModeImgFypPriorityConfig> {
    public PhotoModeFypConfigLoader() {
        super(0);
    }

    @Override
    public final PhotoModeImgFypPriorityConfig invoke() {
        try {
            PhotoModeImgFypPriorityConfig photoModeImgFypPriorityConfig = (PhotoModeImgFypPriorityConfig) SettingsManager2.getPrimaryProvider().getConfigValue(PhotoModeImgFypPriorityConfig.class, PhotoModeFypConfigHolder.DEFAULT_CONFIG, "photomode_img_fyp_priority_exp", true);
            if (photoModeImgFypPriorityConfig != null) {
                return photoModeImgFypPriorityConfig;
            }
        } catch (Exception e) {
        }
        return PhotoModeFypConfigHolder.DEFAULT_CONFIG;
    }
}
