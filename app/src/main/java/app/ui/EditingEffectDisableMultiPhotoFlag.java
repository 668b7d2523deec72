/*
 * Holds the boolean setting editing_effect_disable_multi_photo_selection, read once during class
 * initialization and never re-read.
 */
package app.ui;

public final class EditingEffectDisableMultiPhotoFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "editing_effect_disable_multi_photo_selection", true, false);
    }
}
