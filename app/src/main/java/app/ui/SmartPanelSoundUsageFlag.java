/*
 * Reads the smart panel sound usage count switch on every call, with false as the last argument.
 */
package app.ui;

public final class SmartPanelSoundUsageFlag {
    public static final boolean isSmartPanelShowSoundUsageCountEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "smart_panel_show_sound_usage_count",
                true,
                false
        );
    }
}
