/*
 * True when the integer poi_reverse_filter_test_group is nonzero in both identical reads; unset
 * reads 0, so the result is false.
 */
package app.ui;

public final class PoiReverseFilterGroup {
    public static boolean isPoiReverseFilterGroupEnabled() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "poi_reverse_filter_test_group", false) != 0 && SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "poi_reverse_filter_test_group", false) != 0;
    }
}
