/*
 * Lambda that reads the search_photo_mode_reverse int setting on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchPhotoModeReverseFlag extends Lambda<Integer> implements Function0<Integer> {
    public SearchPhotoModeReverseFlag() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        int i;
        try {
            i = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "search_photo_mode_reverse", true);
        } catch (Throwable unused) {
            i = 0;
        }
        return Integer.valueOf(i);
    }
}
