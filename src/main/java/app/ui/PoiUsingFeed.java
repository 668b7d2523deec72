/*
 * True when the integer poi_enable_using_feed equals 1; the fallback 1 makes unset true.
 */
package app.ui;

public final class PoiUsingFeed {
    public static boolean isPoiUsingFeedEnabled() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 1, "poi_enable_using_feed", false) == 1;
    }
}
