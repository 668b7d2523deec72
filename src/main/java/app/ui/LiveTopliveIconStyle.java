/*
 * Returns the boolean live_toplive_icon_new_style from the primary SettingsProvider, false by
 * default.
 */
package app.ui;

public final class LiveTopliveIconStyle {
    public static final boolean isLiveTopliveIconStyleNew() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "live_toplive_icon_new_style", true, false);
    }
}
