/*
 * Gson model holding a single numeric item_id, zero until set.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class LiveVideoClipCampaignVideoReportRequest {
    @SerializedName("item_id")
    public long itemId;
}
