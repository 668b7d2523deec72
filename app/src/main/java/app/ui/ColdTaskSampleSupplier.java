/*
 * Fetches cold_task_hit_sample from the primary SettingsManager2 provider, passing true, 31744, a
 * default of 0.0 and 2, and returns the result unchanged.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ColdTaskSampleSupplier extends Lambda implements Function0 {
    public ColdTaskSampleSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SettingsManager2 settingsManager2 = SettingsManager2.getPrimaryProvider();
        return settingsManager2.getSampleValue(true, "cold_task_hit_sample", 31744, 0.0d, 2);
    }
}
