/*
 * Reports one named event with its dimension, metric and extra JSON to the monitor, bracketed by a
 * trace span. The event is sent when the name is on the IAP whitelist, is exempted, or is not
 * disabled, and only after ensureInit succeeds. The first two checks let a name through even when
 * the disable setting lists it. Report errors are logged under the LiveSlardarSdkMonitor tag and
 * do not escape the runnable.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.performance.LiveEnableSlardarExemptionSetting;
import com.bytedance.android.livesdk.livesetting.performance.LiveEnableSlardarSetting;
import com.bytedance.android.livesdk.livesetting.performance.LiveIapMonitorWhiteListSetting;

import org.json.JSONObject;

public final class MonitorEventTask implements Runnable {
    public final String name;
    public final JSONObject dimensions;
    public final JSONObject metrics;
    public final JSONObject extra;

    @Override
    public final void run() {
        String name = this.name;
        JSONObject dimensions = this.dimensions;
        JSONObject metrics = this.metrics;
        JSONObject extra = this.extra;
        TraceLogger.begin("SlardarMonitorServiceImpl@2d4d.sdkMonitorEvent$1L");
        // ensureInit runs last, so a name the settings block never triggers SDK setup.
        if ((LiveIapMonitorWhiteListSetting.INSTANCE.isEnable(name) || LiveEnableSlardarExemptionSetting.INSTANCE.isExempted(name) || !LiveEnableSlardarSetting.INSTANCE.isDisable(name)) && LiveSlardarMonitor.ensureInit()) {
            try {
                MonitorCore monitor = LiveSlardarMonitor.monitor;
                // Guards against a null handle from getInstance.
                if (monitor != null) {
                    monitor.reportEvent(name, dimensions, metrics, extra);
                }
            } catch (Exception e) {
                StringBuilder builder = StringBuilderHelper.newBuilder().append("monitorEvent ").append(name).append(" encounter error");
                String tag = "LiveSlardarSdkMonitor";
                Logger.e(tag, StringBuilderHelper.build(builder), e);
            }
        }

        TraceLogger.end("SlardarMonitorServiceImpl@2d4d.sdkMonitorEvent$1L");
    }

    public MonitorEventTask(String source, String name, JSONObject dimensions, JSONObject metrics, JSONObject extra) {
        this.name = name;
        this.dimensions = dimensions;
        this.metrics = metrics;
        this.extra = extra;
    }
}
