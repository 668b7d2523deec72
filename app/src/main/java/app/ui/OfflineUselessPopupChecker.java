/*
 * Reports whether an integer setting, defaulting to 0, enables a popup.
 */
package app.ui;

public final class OfflineUselessPopupChecker {
    public static final boolean isOfflineUselessPopupEnabled() {
        // Only the exact value 1 enables it; 0, 2 or any other value disables it.
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "creative_tool_offline_useless_popup_in_edit", true) == 1;
    }
}
