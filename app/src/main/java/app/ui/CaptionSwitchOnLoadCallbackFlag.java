/*
 * Holds the boolean setting caption_switch_upon_load_callback, read once when the class
 * initializes and fixed thereafter.
 */
package app.ui;

public final class CaptionSwitchOnLoadCallbackFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "caption_switch_upon_load_callback", true, false);
    }
}
