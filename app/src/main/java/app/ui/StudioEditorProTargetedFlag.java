/*
 * Returns the studio_editor_pro_only_appear_to_targeted_creators boolean from the primary settings
 * provider, read again on each call.
 */
package app.ui;

public final class StudioEditorProTargetedFlag {
    public static boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "studio_editor_pro_only_appear_to_targeted_creators", true, true);
    }
}
