/*
 * Reads the integer setting "gc_option_ab_when" from the primary provider, with 0 passed beside
 * the key, returned boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GcOptionSupplier extends LambdaBase implements Function0 {
    public GcOptionSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getInt(31744, 0, "gc_option_ab_when", true);
    }
}
