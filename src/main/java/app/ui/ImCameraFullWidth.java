/*
 * Returns the boolean im_camera_enable_full_width_in_ic_framework from the primary
 * SettingsProvider, false when unset.
 */
package app.ui;

public final class ImCameraFullWidth {
    public static boolean isImCameraFullWidthEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "im_camera_enable_full_width_in_ic_framework", true, false);
    }
}
