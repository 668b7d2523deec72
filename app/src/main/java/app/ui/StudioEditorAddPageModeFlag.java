/*
 * Reads the editor pro add page mode switch each call, passing true as the last argument.
 */
package app.ui;

public final class StudioEditorAddPageModeFlag {
    public static final boolean isStudioEditorProAddPageModeEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "studio_editor_pro_add_page_mode",
                true,
                true
        );
    }
}
