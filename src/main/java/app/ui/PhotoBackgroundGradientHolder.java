/*
 * Resolves the photo background gradient config once, during class initialization, from the
 * primary settings provider under a fixed key with a local default, and exposes its enable flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.PhotoModePhotoBackgroundGradientConfig;

public final class PhotoBackgroundGradientHolder {
    public static final PhotoModePhotoBackgroundGradientConfig CONFIG;

    static {
        // These local defaults serve as the fallback passed to the settings lookup and also as the
        // result when the lookup returns null.
        PhotoModePhotoBackgroundGradientConfig config = new PhotoModePhotoBackgroundGradientConfig(false, 0, 1.0f,
                10.0f, 0.0f, 0.0f, 0.02f, 0.05f, 0.2f, 0.0f);
        PhotoModePhotoBackgroundGradientConfig configProvide = (PhotoModePhotoBackgroundGradientConfig) SettingsManager2.getPrimaryProvider()
                .getSetting(PhotoModePhotoBackgroundGradientConfig.class, config, "photo_text_photo_background_gradient_config", true);
        PhotoModePhotoBackgroundGradientConfig PhotoModePhotoBackgroundGradientConfigConfig;
        // A null from the provider falls back to the local default, so CONFIG is never null.
        if (configProvide != null) {
            PhotoModePhotoBackgroundGradientConfigConfig = configProvide;
        } else {
            PhotoModePhotoBackgroundGradientConfigConfig = config;
        }
        CONFIG = PhotoModePhotoBackgroundGradientConfigConfig;
    }

    public static boolean isGradientEnabled() {
        return CONFIG.getEnable();
    }
}
