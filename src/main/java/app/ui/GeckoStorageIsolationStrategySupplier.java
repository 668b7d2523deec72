package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplier behind GeckoStorageIsolationStrategy; the int passes through unchecked.
 */
public final class GeckoStorageIsolationStrategySupplier extends Lambda implements Function0<Integer> {
    public GeckoStorageIsolationStrategySupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return Integer.valueOf(ExperimentSettings.getPrimaryProvider().getInt(31744, 0, "gecko_storage_isolation_strategy", true));
    }
}
