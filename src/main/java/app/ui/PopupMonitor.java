/*
 * Static entry points for popup monitoring: reportReach sends a dynamic_reach_record event at
 * once, while reportMonitor posts a MonitorReportTask through ErrorReporter.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.popup.dynamic.DynamicPopupInfo;

import java.util.Map;

public final class PopupMonitor {
    public static final PopupMonitor INSTANCE = new PopupMonitor();

    public static void reportReach(String reason, DynamicPopupInfo info) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        // Every traceInfo entry is copied first, then the reason goes in under
        // dynamic_reach_show_time. A null traceInfo sends just that key.
        Map<String, String> map = info.traceInfo;
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                paramsBuilder.putString(entry.getKey(), entry.getValue());
            }
        }
        paramsBuilder.putString("dynamic_reach_show_time", reason);
        EventTracker.trackEventAll("dynamic_reach_record", paramsBuilder.params);
    }

    public static void reportMonitor(PopupStage popupStage, String str, String str2, String str3, String str4, String str5, String str6) {
        // Nothing is posted while the monitorEnabled flag is false.
        if ((Boolean) MonitorFlags.monitorEnabled.getValue()) {
            ErrorReporter.post(new MonitorReportTask(popupStage, str, str2, str3, str4, str5, str6));
        }
    }
}
