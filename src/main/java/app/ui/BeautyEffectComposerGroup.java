/*
 * Returns the integer studio_beauty_effect_composer_group from the primary SettingsProvider,
 * falling back to 0.
 */
package app.ui;

public final class BeautyEffectComposerGroup {
    public static final int getBeautyEffectComposerGroup() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "studio_beauty_effect_composer_group", true);
    }
}
