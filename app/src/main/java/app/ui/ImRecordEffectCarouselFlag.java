/*
 * Reads the IM record effect carousel switch on every call, with false as the final argument.
 */
package app.ui;

public final class ImRecordEffectCarouselFlag {
    public static boolean isImRecordEffectCarouselEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "im_record_effect_carousel_enabled",
                true,
                false
        );
    }
}
