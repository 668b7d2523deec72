/*
 * Gson model pairing a numeric anchor_id with a numeric task_id, both zero by default.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class LiveVideoClipCampaignTaskSignOutRequest {
    @SerializedName("anchor_id")
    public long anchorId;
    @SerializedName("task_id")
    public long taskId;
}
