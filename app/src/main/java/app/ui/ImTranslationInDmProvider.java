/*
 * Reads the integer setting "im_translation_in_dm_ba" for ImTranslationInDmHolder.value;
 * exceptions are not caught and reach the first caller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImTranslationInDmProvider extends Lambda<Integer> implements Function0<Integer> {
    public ImTranslationInDmProvider() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return SettingsManager2.getPrimaryProvider()
                .getInt(0x7C00, 0, "im_translation_in_dm_ba", true);
    }
}
