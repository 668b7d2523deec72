/*
 * Carries one funnel step of a dynamic popup and, when run, sends it as a "dynamic_popup_funnel"
 * event through EventTracker.trackEventAll. The constructor only copies values. reportFunnel turns
 * them into a string map. run wraps that call in TraceLogger begin and end markers and swallows
 * only throwables that ExceptionFilter marks as ignorable.
 */
package app.ui;

import kotlin.Pair;

public final class FunnelReportTask implements Runnable {
    public final String extra;
    public final String fetchTiming;
    public final String logId;
    public final String node;
    public final long nodeCostTime;
    public final String popupKey;
    public final String preNode;
    public final String preStage;
    public final long stageCostTime;
    public final String triggerId;
    public final String triggerTiming;
    public final String stage;

    public FunnelReportTask(String stage, String node, String popupKey, String triggerId, String fetchTiming, String logId, String preStage, long stageCostTime, String preNode, long nodeCostTime, String extra) {
        this.stage = stage;
        this.node = node;
        this.popupKey = popupKey;
        this.triggerId = triggerId;
        this.fetchTiming = fetchTiming;
        // No constructor argument feeds this field, so the trigger_timing entry is always sent as
        // an empty string.
        this.triggerTiming = null;
        this.logId = logId;
        this.preStage = preStage;
        this.stageCostTime = stageCostTime;
        this.preNode = preNode;
        this.nodeCostTime = nodeCostTime;
        this.extra = extra;
    }

    public final void reportFunnel() {
        // Nullable key, id, timing, log id and extra values become empty strings. Both cost times
        // are sent as decimal text, so a -1 cost (no earlier timestamp) arrives as "-1".
        EventTracker.trackEventAll("dynamic_popup_funnel", MapUtilsKt.mapOfPairs(new Pair<>("stage", this.stage), new Pair<>("node", this.node), new Pair<>("popup_key", this.popupKey == null ? "" : this.popupKey), new Pair<>("trigger_id", this.triggerId == null ? "" : this.triggerId), new Pair<>("fetch_timing", this.fetchTiming == null ? "" : this.fetchTiming), new Pair<>("trigger_timing", this.triggerTiming == null ? "" : this.triggerTiming), new Pair<>("log_id", this.logId == null ? "" : this.logId), new Pair<>("pre_stage", this.preStage), new Pair<>("stage_cost_time", String.valueOf(this.stageCostTime)), new Pair<>("pre_node", this.preNode), new Pair<>("node_cost_time", String.valueOf(this.nodeCostTime)), new Pair<>("extra", this.extra != null ? this.extra : "")));
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("FeedDynamicPopupMonitor@d6d3.mobFunnel$1");
        try {
            reportFunnel();
        } catch (Throwable throwable) {
            // Any throwable the filter does not accept is rethrown to whoever runs the task.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("FeedDynamicPopupMonitor@d6d3.mobFunnel$1");
    }
}
