/*
 * Reports whether the integer setting "edit_save_local_add_story" reads exactly 1; any other value
 * counts as off.
 */
package app.ui;

public final class EditSaveLocalHelper {
    public static final boolean isEditSaveLocalEnabled() {
        return SmartSettingsManager.getInstance().getInt(31744, 0, "edit_save_local_add_story", true) == 1;
    }
}
