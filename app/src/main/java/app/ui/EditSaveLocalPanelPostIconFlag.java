/*
 * True only when edit_save_local_panel_post_icon_optimize equals 1, so 2 or negatives give false.
 */
package app.ui;

public final class EditSaveLocalPanelPostIconFlag {
    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "edit_save_local_panel_post_icon_optimize", true) == 1;
    }
}
