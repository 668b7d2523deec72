/*
 * Reads the "bulletin_camera_setting" boolean flag from the primary settings provider on every
 * call.
 */
package app.ui;

/**
 * Setting check for "bulletin_camera_setting".
 */
public final class BulletinCameraSettings {

    public static final boolean isBulletinCameraSettingOn() {
        return SettingsProvider.getPrimaryProvider()
            .getBooleanValue(31744, "bulletin_camera_setting", true, true);
    }
}
