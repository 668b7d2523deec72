/*
 * True only when poi_detail_click_rate_adjustment equals 1, so 2 or negatives give false.
 */
package app.ui;

public final class PoiDetailClickRateFlag {
    public static boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "poi_detail_click_rate_adjustment", true) == 1;
    }
}
