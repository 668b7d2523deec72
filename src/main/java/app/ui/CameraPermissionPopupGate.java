/*
 * True when the camera permission pop-up flag is on and the account is not restricted.
 */
package app.ui;

public final class CameraPermissionPopupGate {
    public static boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "camera_permission_pop_up_ui_key", true, false)
                && !ServiceLocator30.getLocator().getAccountService().isRestricted();
    }
}
