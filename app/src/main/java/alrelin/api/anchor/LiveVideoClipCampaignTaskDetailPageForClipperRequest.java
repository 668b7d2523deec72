/*
 * Gson model holding a single numeric anchor_id, zero until set.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class LiveVideoClipCampaignTaskDetailPageForClipperRequest {
    @SerializedName("anchor_id")
    public long anchorId;
}
