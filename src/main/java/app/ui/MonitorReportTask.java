/*
 * Sends one "dynamic_popup_monitor" event describing a stage, a reason and the popup it concerns.
 * PopupMonitor.reportMonitor creates and posts it. run wraps the send in trace markers and
 * rethrows only throwables that ExceptionFilter does not ignore.
 */
package app.ui;

import kotlin.Pair;

public final class MonitorReportTask implements Runnable {
    public final String extra;
    public final String fetchTiming;
    public final String popupKey;
    public final String reason;
    public final PopupStage stageInfo;
    public final String triggerId;
    public final String triggerTiming;

    /**
     * Arguments in order are stage, reason, popup key, trigger id, fetch timing, trigger timing
     * and extra. The shown callers pass a log id or an error code as extra.
     */
    public MonitorReportTask(PopupStage popupStage, String str, String str2, String str3, String str4, String str5, String str6) {
        this.stageInfo = popupStage;
        this.reason = str;
        this.popupKey = str2;
        this.triggerId = str3;
        this.fetchTiming = str4;
        this.triggerTiming = str5;
        this.extra = str6;
    }

    public final void reportMonitor() {
        // Stage and reason go in as given; the other five values become empty strings when null.
        EventTracker.trackEventAll("dynamic_popup_monitor", MapUtilsKt.mapOfPairs(new Pair<>("stage", this.stageInfo.getStage()), new Pair<>("reason", this.reason), new Pair<>("popup_key", this.popupKey == null ? "" : this.popupKey), new Pair<>("trigger_id", this.triggerId == null ? "" : this.triggerId), new Pair<>("fetch_timing", this.fetchTiming == null ? "" : this.fetchTiming), new Pair<>("trigger_timing", this.triggerTiming == null ? "" : this.triggerTiming), new Pair<>("extra", this.extra != null ? this.extra : "")));
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("FeedDynamicPopupMonitor@d6d3.mob$1");
        try {
            reportMonitor();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FeedDynamicPopupMonitor@d6d3.mob$1");
    }
}
