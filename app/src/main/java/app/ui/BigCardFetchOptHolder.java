/*
 * Caches the big_card_fetch_opt integer lazily. isEnabled is true only when that cached number
 * equals 1.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BigCardFetchOptHolder {
    public static final Lazy value = LazyKt.lazy(new BigCardFetchOptSupplier());

    public static final boolean isEnabled() {
        return ((Number) value.getValue()).intValue() == 1;
    }
}
