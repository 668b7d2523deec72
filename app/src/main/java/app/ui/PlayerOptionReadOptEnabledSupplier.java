/*
 * Derives enabled from PlayerOptionReadOptHolder.value: 1 or 2 give true, and anything else, such
 * as 0 or 3, gives false. Both getValue calls return the same cached number.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class PlayerOptionReadOptEnabledSupplier extends Lambda implements Function0 {
    public PlayerOptionReadOptEnabledSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Lazy deferredValue2 = PlayerOptionReadOptHolder.value;
        return Boolean.valueOf(((Number) deferredValue2.getValue()).intValue() == 1 || ((Number) deferredValue2.getValue()).intValue() == 2);
    }
}
