/*
 * Holds the boolean setting landscape_split_screen_scroll_enable, read once when the class
 * initializes and fixed afterward.
 */
package app.ui;

public final class LandscapeSplitScreenScrollFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "landscape_split_screen_scroll_enable", true, false);
    }
}
