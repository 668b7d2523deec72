/*
 * Reads the integer setting big_card_fetch_opt from the primary provider, passing 1 and true
 * beside the key. The holder's lazy calls it on first use.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BigCardFetchOptSupplier extends Lambda implements Function0 {
    public BigCardFetchOptSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 1, "big_card_fetch_opt", true);
    }
}
