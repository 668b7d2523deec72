/*
 * Builds the full event name by prefixing the given suffix, reports it, writes it into the
 * caller's map as event_name and logs that map. The map must be non-null and mutable.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AudienceRankEventLogger {
    public static final Map<String, Object> eventParams = new LinkedHashMap<String, Object>();
    public static long lastReportTime = -1L;

    public static void logEvent(int i, String str, Map map) {
        String buildString = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("livesdk_online_audience_rank_").append(str));
        ErrorReporter18.report(i, buildString, map);
        map.put("event_name", buildString);
        // Zero selects the realtime log path, and every other value uses the default one.
        if (i == 0) {
            LiveLogger2.getInstance().logRealtime("ttlive_online_audience", map);
        } else {
            LiveLogger2.getInstance().logDefault("ttlive_online_audience", map);
        }
    }
}
