/*
 * Holds the current SLA configs; the field is volatile so a replaced value is visible to readers
 * on other threads.
 */
package app.ui;

import com.bytedance.pumbaa.base2.performance.sla.PerfSlaConfigs;

public final class PerfSlaHolder {

    /**
     * Sla配置 (默认为都为空)
     */
    public static volatile PerfSlaConfigs slaConfigs = new PerfSlaConfigs(null, null);

}
