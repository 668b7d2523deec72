/*
 * Function0 whose invoke reads the integer setting gecko_storage_isolation_strategy from the
 * primary SettingsManager2 provider and boxes it for GeckoStorageIsolationStrategy's Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GeckoStorageIsolationStrategySupplier extends Lambda<Integer> implements Function0<Integer> {
    public GeckoStorageIsolationStrategySupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "gecko_storage_isolation_strategy", true));
    }
}
