/*
 * Supplies search_inflate_leak_fix_exp as a boxed integer for SearchInflateLeakFixFlag. Each
 * invoke re-reads the primary provider, with 0 beside the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchInflateLeakFixSupplier extends Lambda<Integer> implements Function0<Integer> {
    public SearchInflateLeakFixSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "search_inflate_leak_fix_exp", true));
    }
}
