/*
 * Reads the editor tab exit edit dialog switch on every call, with false as the last argument.
 */
package app.ui;

public final class StudioEditorExitDialogFlag {
    public static final boolean isStudioEditorTabShowExitEditDialogEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "studio_editor_tab_show_exit_edit_dialog",
                true,
                false
        );
    }
}
