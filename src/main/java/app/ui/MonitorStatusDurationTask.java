/*
 * Reports a named status with a rate, extra JSON and metrics JSON to the monitor inside a trace
 * span. Unlike the event task, only the disable setting gates it, with no whitelist or exemption,
 * and ensureInit must succeed. Report errors are logged and do not escape.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.performance.LiveEnableSlardarSetting;

import org.json.JSONObject;

public final class MonitorStatusDurationTask implements Runnable {
    public final String name;
    public final int rate;
    public final JSONObject extra;
    public final JSONObject metrics;

    @Override
    public final void run() {
        String name = this.name;
        int rate = this.rate;
        JSONObject extra = this.extra;
        JSONObject metrics = this.metrics;
        TraceLogger.begin("SlardarMonitorServiceImpl@2d4d.sdkMonitorStatusAndDuration$2L");
        if (!LiveEnableSlardarSetting.INSTANCE.isDisable(name) && LiveSlardarMonitor.ensureInit()) {
            try {
                MonitorCore monitor = LiveSlardarMonitor.monitor;
                if (monitor != null) {
                    // Passes extra third and metrics fourth, in the order reportStatus takes them.
                    monitor.reportStatus(name, rate, extra, metrics);
                }
            } catch (Exception e) {
                StringBuilder builder = StringBuilderHelper.newBuilder().append("monitorStatusAndDuration ").append(name).append(" encounter error");
                String tag = "LiveSlardarSdkMonitor";
                Logger.e(tag, StringBuilderHelper.build(builder), e);
            }
        }

        TraceLogger.end("SlardarMonitorServiceImpl@2d4d.sdkMonitorStatusAndDuration$2L");
    }

    /**
     * Arguments come in the order rate, source, name, extra, metrics. Because extra and metrics
     * share a type, swapping them still compiles.
     */
    public MonitorStatusDurationTask(int rate, String source, String name, JSONObject extra, JSONObject metrics) {
        this.name = name;
        this.rate = rate;
        this.extra = extra;
        this.metrics = metrics;
    }
}
