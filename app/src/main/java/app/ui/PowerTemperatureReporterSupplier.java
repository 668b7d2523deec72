/*
 * Function0 whose invoke reads the boolean setting power_temperature_reporter from the primary
 * SettingsManager2 provider for PowerTemperatureReporter's Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PowerTemperatureReporterSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public PowerTemperatureReporterSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "power_temperature_reporter", true, false);
    }
}
