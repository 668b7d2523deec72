/*
 * Returns the integer edit_fps_limited; when unset the result is -1, not 0.
 */
package app.ui;

public final class EditFpsLimit {
    public static int getEditFpsLimit() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, -1, "edit_fps_limited", true);
    }
}
