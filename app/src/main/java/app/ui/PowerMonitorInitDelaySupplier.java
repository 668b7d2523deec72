/*
 * Function0 whose invoke reads the long setting power_monitor_init_delay, passing 5000 alongside
 * the key, and boxes it for PowerMonitorInitDelay's Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PowerMonitorInitDelaySupplier extends Lambda<Long> implements Function0<Long> {
    public PowerMonitorInitDelaySupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Long invoke() {
        return Long.valueOf(SettingsManager2.getPrimaryProvider().getLong(31744, 5000L, "power_monitor_init_delay", true));
    }
}
