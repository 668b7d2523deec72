/*
 * Reads the integer setting "heap_gc_regulator_when" from the primary provider, with 0 passed
 * beside the key, returned boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HeapGcRegulatorSupplier extends LambdaBase implements Function0 {
    public HeapGcRegulatorSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getInt(31744, 0, "heap_gc_regulator_when", true);
    }
}
