/*
 * Mutable holder of per-viewing counters and timestamps for a room, such as gift totals, comment
 * views, preview stay time and goal flags. All fields are public and set by callers. The class
 * itself only allocates the gift-id map and builds a summary string.
 */
package app.ui;

import java.util.HashMap;

public final class SurveyFeatureCenter {
    public boolean hasSendLiveGoal;
    public boolean liveGoalSuccess;
    public int previewStayTime;
    public long startWatchTimestamp;
    public int totalCommentViews;
    public long lastEnterTimestamp;
    public long enterTimestamp;
    public int sendGiftCount;
    public int sendGiftAmount;
    public final HashMap<Long, Integer> sendGiftIds;

    public SurveyFeatureCenter() {
        this.sendGiftIds = new HashMap<>();
    }

    @Override
    public final String toString() {
        // The summary leaves out lastEnterTimestamp and enterTimestamp.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SurveyFeatureCenter(startWatchTimestamp=").append(this.startWatchTimestamp).append(", previewStayTime=").append(this.previewStayTime).append(", sendGiftIds=").append(this.sendGiftIds).append(", hasSendLiveGoal=").append(this.hasSendLiveGoal).append(", liveGoalSuccess=").append(this.liveGoalSuccess).append(", sendGiftCount=").append(this.sendGiftCount).append(", sendGiftAmount=").append(this.sendGiftAmount).append(", totalCommentViews=").append(this.totalCommentViews).append(')'));
    }
}
