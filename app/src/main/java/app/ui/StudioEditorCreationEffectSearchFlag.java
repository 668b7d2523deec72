/*
 * Returns the creation effect search integer setting unconverted, reading it from the provider on
 * every call.
 */
package app.ui;

public final class StudioEditorCreationEffectSearchFlag {
    public static final int getStudioEditorProCreationEffectSearchValue() {
        return SettingsManager2.getPrimaryProvider().getInt(
                31744,
                0,
                "studio_editor_pro_creation_effect_search",
                true
        );
    }
}
