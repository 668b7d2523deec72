/*
 * Returns the boolean studio_editor_pro_keep_online_ep_popup from the primary SettingsProvider,
 * false when the key is unset.
 */
package app.ui;

public final class EditorProOnlinePopup {
    public static boolean isEditorProOnlinePopupEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "studio_editor_pro_keep_online_ep_popup", true, false);
    }
}
