/*
 * Holds the built-in camera settings and a lazily resolved copy of the server-side settings.
 * getConfig forces the lazy value, which CameraSettingsProvider computes once, falling back to
 * defaultConfig.
 */
package app.ui;

import com.ss.android.ugc.aweme.creation.config.DMAlbumSelectConfig;
import com.ss.android.ugc.aweme.creation.config.DMBDImageUploadConfig;
import com.ss.android.ugc.aweme.creation.config.DMBDVideoUploadConfig;
import com.ss.android.ugc.aweme.creation.config.DMCameraSettingsConfig;
import com.ss.android.ugc.aweme.creation.config.DMRecordPageConfig;

public final class CameraConfigHolder {
    /**
     * Fallback used by the settings lookup and whenever that lookup yields null; every constructor
     * argument is positional.
     */
    public static final DMCameraSettingsConfig defaultConfig = new DMCameraSettingsConfig(
            new DMBDImageUploadConfig(2, 10, 1, 2, 5, 1, -1),
            new DMBDVideoUploadConfig(2, 1, 40, 0x80000, 2, 30, 6, 40, 10000, 1, 1, 0, true),
            new DMAlbumSelectConfig(9, 60000, 2),
            new DMRecordPageConfig(3)
    );

    public static final DeferredValue2 lazyConfig = LazyFactory2.lazy(new CameraSettingsProvider());

    public static final DMCameraSettingsConfig getConfig() {
        // The cast is needed because the deferred holder only yields Object.
        return (DMCameraSettingsConfig) lazyConfig.getValue();
    }
}
