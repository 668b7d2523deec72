package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplier behind PowerTemperatureReporter; every invoke reads the provider again.
 */
public final class PowerTemperatureReporterSupplier extends Lambda implements Function0<Boolean> {
    public PowerTemperatureReporterSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return ExperimentSettings.getPrimaryProvider().getBoolean(31744, "power_temperature_reporter", true, false);
    }
}
