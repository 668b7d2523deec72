/*
 * Reads one integer setting and reports the entrance enabled only when that value is positive.
 */
package app.ui;

public final class EffectCameraEntranceGate {
    public static final int DEFAULT_VALUE = 0;

    public static boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, DEFAULT_VALUE, "im_effect_camera_entrance_on_action_bar", true) > 0;
    }
}
