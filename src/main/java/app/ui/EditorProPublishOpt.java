/*
 * Returns the boolean creative_tools_editor_pro_publish_optimization from the primary
 * SettingsProvider, with false as the fallback.
 */
package app.ui;

public final class EditorProPublishOpt {
    public static final boolean isEditorProPublishOptEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "creative_tools_editor_pro_publish_optimization", true, false);
    }
}
