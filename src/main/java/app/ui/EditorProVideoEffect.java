/*
 * Returns the boolean studio_editor_pro_enable_video_effect from the primary SettingsProvider,
 * false unless configured.
 */
package app.ui;

public final class EditorProVideoEffect {
    public static final boolean isEditorProVideoEffectEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "studio_editor_pro_enable_video_effect", true, false);
    }
}
