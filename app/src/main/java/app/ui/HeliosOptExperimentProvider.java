/*
 * Reads the "helios_opt_experiment" boolean through getBooleanByType, not getBoolean, for
 * HeliosOptExperimentHolder; exceptions are not caught here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HeliosOptExperimentProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public HeliosOptExperimentProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return SettingsManager2.getPrimaryProvider()
                .getBooleanByType(0x7C00, 2, "helios_opt_experiment", true, false);
    }
}
