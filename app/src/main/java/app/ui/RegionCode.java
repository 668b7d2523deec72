/*
 * Reads text_sticker_translation_strategy once at class initialization; toString labels the value
 * 2 as the video based variant and any other value as control.
 */
package app.ui;

public final class RegionCode {
    public static final int value = SettingsManager2.getPrimaryProvider().getIntValue(31744, 2, "text_sticker_translation_strategy", true);

    @Override
    public final String toString() {
        if (value == 2) {
            return "v3 video based";
        }
        return "control";
    }
}
