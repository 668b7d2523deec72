/*
 * Yields true only when the bounded integer "cold_boot_delay_clc_part", read with 0 and 2 passed
 * as bounds, equals 1; 0 or 2 yield false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootDelaySupplier extends LambdaBase implements Function0 {
    public ColdBootDelaySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsProvider.getPrimaryProvider().getBoundedInt(31744, 0, 2, "cold_boot_delay_clc_part", false) == 1;
    }
}
