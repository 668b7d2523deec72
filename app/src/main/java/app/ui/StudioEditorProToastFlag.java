/*
 * Returns the studio_editor_pro_change_to_ep_toast boolean from the primary settings provider on
 * each call.
 */
package app.ui;

public final class StudioEditorProToastFlag {
    public static boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "studio_editor_pro_change_to_ep_toast", true, false);
    }
}
