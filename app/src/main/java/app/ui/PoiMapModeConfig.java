/*
 * Reads one integer setting (default 0) and derives two flags from it: the value is 4 or 5, and
 * the value is neither 0 nor 2.
 */
package app.ui;

public final class PoiMapModeConfig {

    public static int getMapModeVersion() {
        return SettingsManager2.getPrimaryProvider().getIntSetting(31744, 0, "poi_map_mode_and_module_v2", false);
    }

    public static boolean isMapModeFourOrFive() {
        return getMapModeVersion() == 4 || getMapModeVersion() == 5;
    }

    public static boolean isMapModeActive() {
        return getMapModeVersion() != 2 && getMapModeVersion() != 0;
    }
}
