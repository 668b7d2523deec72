/*
 * Reads one boolean from the primary settings provider, defaulting to true.
 */
package app.ui;

public final class MicPermissionHelper {
    public static boolean isMicAllowed() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "allow_enter_shoot_without_mic", true, false);
    }
}
