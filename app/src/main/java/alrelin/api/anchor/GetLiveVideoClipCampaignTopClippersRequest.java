/*
 * Gson request naming a task and an anchor by numeric id; both default to 0.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetLiveVideoClipCampaignTopClippersRequest {
    @SerializedName("task_id") public long taskId;
    @SerializedName("anchor_id") public long anchorId;
}
