/*
 * Reports a named error with string details: each map entry is copied into a ParamsBuilder, whose
 * params are sent through MonitorEventTracker.trackEventAll under the given name. The name and the
 * map's text form are then logged at info level.
 */
package app.ui;

import java.util.Map;

public final class FundSafetyMonitor {
    public static final FundSafetyMonitor INSTANCE = new FundSafetyMonitor();

    public static void reportError(String str, Map<String, String> map) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            paramsBuilder.putString((String) entry.getKey(), (String) entry.getValue());
        }
        MonitorEventTracker.trackEventAll(str, paramsBuilder.params);
        ToolsLog.info(LogModule.TOOLS, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("FundSafetyMonitor error: ").append(str).append(": ").append(map)));
    }
}
