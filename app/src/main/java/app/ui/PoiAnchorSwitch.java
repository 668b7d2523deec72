/*
 * Reports the anchor switch as on only when the integer setting poi_enable_using_anchor from the
 * primary provider equals 1; any other value means off.
 */
package app.ui;

public final class PoiAnchorSwitch {
    public static final int DEFAULT_VALUE = 0;

    public static boolean isAnchorEnabled() {
        if (SettingsManager2.getPrimaryProvider().getInt(31744, 0, "poi_enable_using_anchor", false) == 1) {
            return true;
        }
        return false;
    }
}
