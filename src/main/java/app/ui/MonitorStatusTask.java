/*
 * Reports a named status with a rate and one extra JSON object, inside a trace span. It runs only
 * when the disable setting allows the name and ensureInit succeeds. Errors are logged under the
 * LiveSlardarSdkMonitor tag.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.performance.LiveEnableSlardarSetting;

import org.json.JSONObject;

public final class MonitorStatusTask implements Runnable {
    public final String name;
    public final int rate;
    public final JSONObject extra;

    @Override
    public final void run() {
        String name = this.name;
        int rate = this.rate;
        JSONObject extra = this.extra;
        TraceLogger.begin("SlardarMonitorServiceImpl@2d4d.sdkMonitorStatus$2L");
        if (!LiveEnableSlardarSetting.INSTANCE.isDisable(name) && LiveSlardarMonitor.ensureInit()) {
            try {
                MonitorCore monitor = LiveSlardarMonitor.monitor;
                if (monitor != null) {
                    // The third argument is null and extra goes in the fourth slot, the one the
                    // duration task fills with metrics.
                    monitor.reportStatus(name, rate, null, extra);
                }
            } catch (Exception e) {
                StringBuilder builder = StringBuilderHelper.newBuilder().append("monitorStatusRate ").append(name).append(" encounter error");
                String tag = "LiveSlardarSdkMonitor";
                Logger.e(tag, StringBuilderHelper.build(builder), e);
            }
        }

        TraceLogger.end("SlardarMonitorServiceImpl@2d4d.sdkMonitorStatus$2L");
    }

    /**
     * Arguments come in the order source, extra, name, rate, which differs from the duration
     * task's order.
     */
    public MonitorStatusTask(String source, JSONObject extra, String name, int rate) {
        this.name = name;
        this.rate = rate;
        this.extra = extra;
    }
}
