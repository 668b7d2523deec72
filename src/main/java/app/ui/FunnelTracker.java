/*
 * Keeps the current and previous stage and node of one popup's funnel, along with the timestamps
 * of the last stage change and the last node change. Each new node becomes a FunnelReportTask
 * posted through ErrorReporter. Callers set fetchTiming, logId and the start times before the
 * first recordTransition.
 */
package app.ui;

public final class FunnelTracker {
    public final String popupKey;
    public final String triggerId;
    public String fetchTiming;
    public PopupEvent node = PopupEvent.UNKNOWN;
    public PopupEvent preNode;
    public PopupStage preStage;
    public PopupStage stage;
    public String logId;
    /**
     * -1 means there is no start time. While this value is not positive, the stage cost is
     * reported as -1 and this field is never advanced.
     */
    public long lastStageTime = -1;
    public long lastNodeTime = -1;

    public FunnelTracker(String str, String str2) {
        PopupStage popupStage = PopupStage.UNKNOWN;
        this.stage = popupStage;
        this.preStage = popupStage;
        this.preNode = PopupEvent.UNKNOWN;
        this.popupKey = str;
        this.triggerId = str2;
    }

    public static void recordTransition(FunnelTracker funnelTracker, PopupStage popupStage, PopupEvent popupEvent) {
        // Repeating the current node does nothing. Example: lastNodeTime 1000 and now 1400 give a
        // node cost of 400 and move lastNodeTime to 1400.
        if (popupEvent != funnelTracker.node) {
            long currentTimeMillis = System.currentTimeMillis();
            long j = -1;
            long j2 = -1;
            if (popupStage != funnelTracker.stage) {
                funnelTracker.preStage = funnelTracker.stage;
                funnelTracker.stage = popupStage;
                if (funnelTracker.lastStageTime > 0) {
                    j2 = currentTimeMillis - funnelTracker.lastStageTime;
                    funnelTracker.lastStageTime = currentTimeMillis;
                }
            }
            funnelTracker.preNode = funnelTracker.node;
            funnelTracker.node = popupEvent;
            if (funnelTracker.lastNodeTime > 0) {
                j = currentTimeMillis - funnelTracker.lastNodeTime;
                funnelTracker.lastNodeTime = currentTimeMillis;
            }
            ErrorReporter.post(new FunnelReportTask(popupStage.getStage(), popupEvent.getNode(), funnelTracker.popupKey, funnelTracker.triggerId, funnelTracker.fetchTiming, funnelTracker.logId, funnelTracker.preStage.getStage(), j2, funnelTracker.preNode.getNode(), j, null));
        }
    }
}
