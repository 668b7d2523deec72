/*
 * Reads photo_mode_weaken_entry_with_short_text_exp through the intValue overload; the weakenValue
 * field of PhotoModeWeakenFlag wraps it, and PhotoModeAdWeakenProvider tests whether that value is
 * above zero.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoModeWeakenProvider extends Lambda<Integer> implements Function0<Integer> {
    public PhotoModeWeakenProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().intValue(31744, 0, 2, "photo_mode_weaken_entry_with_short_text_exp", true);
    }
}
