/*
 * Reads an integer setting from the primary settings provider and treats any nonzero value as
 * enabling retouch in edit.
 */
package app.ui;

public final class RetouchExperiment {
    public static final int DEFAULT = 0;

    public static final boolean isRetouchInEditEnabled() {
        SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
        int value = settings.getInt(31744, 0, "studio_editor_pro_retouch_in_edit", true);
        return value != 0;
    }
}
