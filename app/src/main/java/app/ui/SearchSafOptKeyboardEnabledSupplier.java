/*
 * Derives a boolean from SearchSafOptKeyboardHolder.keyboardOpt, forcing that Lazy first: any
 * nonzero value such as 2 gives true, and 0 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchSafOptKeyboardEnabledSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public SearchSafOptKeyboardEnabledSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.valueOf(((Number) SearchSafOptKeyboardHolder.keyboardOpt.getValue()).intValue() != 0);
    }
}
