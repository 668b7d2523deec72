/*
 * Static reporter for the audience end page: reportViewCreated merges the shared commonParams with
 * a duration measured from startTime and sends one event to two sinks.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AudienceEndTracker {
    public static final Map<String, Object> commonParams = new LinkedHashMap<>();
    public static long startTime = -1L;

    public static final void reportViewCreated(long j) {
        HashMap map = new LinkedHashMap<>();
        map.putAll(commonParams);
        long j2 = startTime;
        // A startTime of -1 means it was never set and the duration is reported as -1; startTime
        // 1000 with j 1350 gives 350.
        map.put("duration", j2 != -1L ? j - j2 : -1L);
        String strBuild = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("livesdk_live_audience_end_").append("view_created"));
        ErrorReporter.reportEvent(0, strBuild, map);
        // The event name is added only after the error reporter call, so at call time only the log
        // event sees it.
        map.put("event_name", strBuild);
        LiveLogger.getInstance().logEvent("ttlive_live_end", map);
    }
}
