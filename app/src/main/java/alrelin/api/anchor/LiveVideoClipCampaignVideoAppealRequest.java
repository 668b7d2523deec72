/*
 * Gson model naming an item and a task by numeric ids, together with an appeal_reason string that
 * is empty by default.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class LiveVideoClipCampaignVideoAppealRequest {
    @SerializedName("item_id")
    public long itemId;
    @SerializedName("task_id")
    public long taskId;
    @SerializedName("appeal_reason")
    public String appealReason = "";
}
