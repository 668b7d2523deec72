/*
 * Reads the photo_mode setting from the primary settings provider and reports whether upload is
 * enabled, falling back to a default config whose boolean arguments are all false.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.PhotoModeConfig;
import com.ss.android.ugc.aweme.experiment.PhotoUiType;

public final class PhotoModeUtil {
    public static final PhotoModeConfig DEFAULT_CONFIG = new PhotoModeConfig(false, PhotoUiType.NO_SWIPE_OR_PINCH, false, PhotoUiType.NO_SWIPE_OR_PINCH, false);

    public static boolean isUploadEnabled2() {

        SettingsManager2 settingService = SettingsManager2.getPrimaryProvider();

        PhotoModeConfig config = (PhotoModeConfig) settingService.getConfig(PhotoModeConfig.class, DEFAULT_CONFIG, "photo_mode", true);

        // A null result also falls back to DEFAULT_CONFIG, so isUploadEnabled is never called on
        // null.
        if (config == null) {
            config = DEFAULT_CONFIG;
        }

        return config.isUploadEnabled();
    }
}
