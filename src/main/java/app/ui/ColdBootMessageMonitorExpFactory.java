/*
 * True only when ColdBootPrefs2 holds exactly 1 for "cold_boot_message_monitor_exp"; 0, 2 or any
 * other value yields false.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class ColdBootMessageMonitorExpFactory extends _0mlQ implements Function0<Boolean> {

    public ColdBootMessageMonitorExpFactory() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return ColdBootPrefs2.getInt(ApplicationProvider.getApplication(), 0, "cold_boot_message_monitor_exp") == 1;
    }
}
