/*
 * Reads the green screen picker optimization switch from the primary settings provider each time
 * it is asked.
 */
package app.ui;

public final class GreenScreenPickerGate {
    static {
        new GreenScreenPickerGate();
    }

    public static boolean isGreenScreenPickerEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_green_screen_picker_optimizations", true, false);
    }
}
