/*
 * Re-reads the POI detail water-full setting on every call and reports true only when it equals 1.
 */
package app.ui;

public final class ExpGate {

    public static boolean isPoiDetailWaterFull() {
        Integer num = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "poi_detail_non_regional_post_water_full", true);
        return num != null && num.intValue() == 1;
    }
}
