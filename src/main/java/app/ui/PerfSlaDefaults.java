/*
 * Provides an SLA config set with both parts null, for which SLA dispatch schedules no reports.
 */
package app.ui;

import com.bytedance.pumbaa.base2.performance.sla.PerfSlaConfigs;

public final class PerfSlaDefaults {

    /**
     * 默认的Sla配置(两个Sla都为空)
     */
    public static final PerfSlaConfigs defaultSlaConfigs = new PerfSlaConfigs(null, null);

}
