/*
 * Supplies the camera settings for CameraConfigHolder's lazy holder by reading the
 * "dm_camera_settings_config" key, with defaultConfig as the fallback.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.creation.config.DMCameraSettingsConfig;

import kotlin.jvm.functions.Function0;

public final class CameraSettingsProvider extends LambdaBase implements Function0 {
    public CameraSettingsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager mgr = SettingsManager.LIZLLL();
        Class<DMCameraSettingsConfig> clazz = DMCameraSettingsConfig.class;
        DMCameraSettingsConfig defaultVal = CameraConfigHolder.defaultConfig;
        Object value = mgr.LJIIIIZZ("dm_camera_settings_config", clazz, defaultVal);
        // The default is also passed to the lookup, but this null check is what guarantees callers
        // never get null.
        return value != null ? value : defaultVal;
    }
}
