/*
 * Exposes two camera-SDK file settings, each looked up once from SettingsManager on first access,
 * with disabledConfig or true passed as the default value.
 */
package app.ui

import com.ss.android.ugc.aweme.creation.config.DMCameraFilesManagementSettingsConfig

object CameraFilesManagementConfig {
    /**
     * Default for creation_temp_file_manager; the interval is 24*60*60*1000 = 86,400,000 ms.
     */
    val disabledConfig = DMCameraFilesManagementSettingsConfig(
        disableCameraFileManage = true,
        cleanFileInInterval = 24 * 60 * 60 * 1000L // only 1 day clean
    )

    val settingsLazy1 = lazy {
        SettingsManager.instance().getValueSafely(
            "creation_temp_file_manager",
            DMCameraFilesManagementSettingsConfig::class.java,
            disabledConfig
        )
    }

    val settingsLazy2 = lazy {
        SettingsManager.instance().getValueSafely(
            "disable_camera_sdk_clearfile", Boolean::class.java,
            true
        )
    }
}
