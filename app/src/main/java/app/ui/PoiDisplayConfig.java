/*
 * Reads the boolean setting "poi_display_attribution" from the primary settings provider and
 * returns false by default.
 */
package app.ui;

public final class PoiDisplayConfig {
    public static boolean isAttributionEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "poi_display_attribution", false, false);
    }
}
