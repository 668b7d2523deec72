/*
 * Function0 whose invoke reads the integer setting search_saf_opt_keyboard for
 * SearchSafOptKeyboardHolder.keyboardOpt.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchSafOptKeyboardSupplier extends Lambda<Integer> implements Function0<Integer> {
    public SearchSafOptKeyboardSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        try {
            return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "search_saf_opt_keyboard", true));
        } catch (Throwable throwable) {
            return 0;
        }
    }
}
