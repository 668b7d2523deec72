/*
 * RTL support counts as enabled only when the integer setting equals exactly 1.
 */
package app.ui;

public final class StudioEditorRtlFlag {
    public static final boolean isStudioEditorProRtlEnabled() {
        return SettingsManager2.getPrimaryProvider().getInt(
                31744,
                0,
                "studio_editor_pro_RTL",
                true
        ) == 1;
    }
}
