/*
 * Returns the camera_and_mic_auth_all_in_one boolean from the primary settings provider on each
 * call.
 */
package app.ui;

public final class CameraMicAuthAllInOneFlag {
    public static boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "camera_and_mic_auth_all_in_one", true, false);
    }
}
