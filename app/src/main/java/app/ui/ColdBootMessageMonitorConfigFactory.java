/*
 * Returns the settings provider's integer for "cold_boot_message_monitor_exp";
 * ColdBootMessageMonitorHolder.lazyMonitorConfig wraps it, while the enabled check reads the same
 * key from ColdBootPrefs2 instead.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ColdBootMessageMonitorConfigFactory extends Lambda<Integer> implements Function0<Integer> {

    public ColdBootMessageMonitorConfigFactory() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return (Integer) SettingsManager2.getPrimaryProvider()
            .getValueOrDefault(31744, 0, "cold_boot_message_monitor_exp", true);
    }
}
