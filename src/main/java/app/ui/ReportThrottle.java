/*
 * Rate-limits tracking reports per scope using two concurrent maps of timestamps. lastReportTimes
 * is set by markReported after an update, and pendingTimes is set when shouldReport grants a
 * request.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class ReportThrottle {
    public static final ConcurrentHashMap<TrackScope, Long> lastReportTimes = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<TrackScope, Long> pendingTimes = new ConcurrentHashMap<>();

    public static final void markReported(TrackScope trackScope) {
        Long valueOf = Long.valueOf(System.currentTimeMillis());
        // ALL stamps every scope returned by getEntries with one shared timestamp.
        if (trackScope == TrackScope.ALL) {
            for (TrackScope scope : TrackScope.getEntries()) {
                lastReportTimes.put(scope, valueOf);
            }
        } else {
            lastReportTimes.put(trackScope, valueOf);
        }
    }

    // Only SETTING is throttled: not within 5 minutes of a recorded update, nor within 1 second of the last request.
    public static final boolean shouldReport(TrackScope trackScope, boolean z) {
        if (z) {
            return true;
        }
        if (trackScope != TrackScope.SETTING) {
            return true;
        }
        long currentTimeMillis = System.currentTimeMillis();
        Long l = lastReportTimes.get(trackScope);
        // Example: an update marked at t=0 blocks requests until t=300000 ms, and at exactly
        // 300000 this check passes.
        if (l != null && currentTimeMillis - l.longValue() < 300000) {
            return false;
        }
        ConcurrentHashMap<TrackScope, Long> concurrentHashMap = pendingTimes;
        Long pending = concurrentHashMap.get(trackScope);
        // A call granted at t=1000 stamps pendingTimes and blocks others until t=2000. Denied
        // calls leave the stamp unchanged.
        if (pending == null || currentTimeMillis - pending.longValue() >= 1000) {
            concurrentHashMap.put(trackScope, Long.valueOf(currentTimeMillis));
            return true;
        }
        return false;
    }
}
