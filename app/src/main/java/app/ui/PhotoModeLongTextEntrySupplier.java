/*
 * Boxes photo_mode_strengthen_entry_with_long_text_exp, read with getRangedValueSafely and the
 * extra arguments 0 and 2. PhotoModeGate.levelLazy holds it: a positive value enables photo mode,
 * and 2 also strengthens it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoModeLongTextEntrySupplier extends Lambda<Integer> implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getRangedValueSafely(31744, 0, 2, "photo_mode_strengthen_entry_with_long_text_exp", true));
    }

    public PhotoModeLongTextEntrySupplier() {
        super(0);
    }
}
