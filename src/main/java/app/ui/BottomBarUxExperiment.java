/*
 * Enabled only when the integer setting read with default 0 equals 2.
 */
package app.ui;

public final class BottomBarUxExperiment {

    public static final int DEFAULT_VALUE = 0;

    public static boolean isBottomBarUxOptEnabled() {
        int value = SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "studio_editor_pro_bottom_bar_ux_opt", true);
        // Any other value, including the default 0, gives false.
        return value == 2;
    }
}
