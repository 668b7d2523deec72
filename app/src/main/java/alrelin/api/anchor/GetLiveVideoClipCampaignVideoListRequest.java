/*
 * Gson request for one cursor page of campaign videos, filtered by task, clipper, item, user type,
 * anchor and the sore_type code.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetLiveVideoClipCampaignVideoListRequest {
    @SerializedName("task_id") public long taskId;
    @SerializedName("clipper_id") public long clipperId;
    @SerializedName("item_id") public long itemId;
    @SerializedName("user_type") public int userType;
    /**
     * The response's next_cursor feeds this field for the next page; has_more in that response
     * shows whether one exists.
     */
    @SerializedName("cursor") public long cursor;
    @SerializedName("size") public long size;
    @SerializedName("sore_type") public int soreType;
    @SerializedName("anchor_id") public long anchorId;
}
