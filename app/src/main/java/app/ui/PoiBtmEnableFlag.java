/*
 * True only when poi_btm_enable equals 1; unlike the other getIntValue calls here, it passes 1 and
 * false.
 */
package app.ui;

public final class PoiBtmEnableFlag {
    public static boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 1, "poi_btm_enable", false) == 1;
    }
}
