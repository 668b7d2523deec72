/*
 * Gson model pairing a numeric item_id with a review_result that is held as a long.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class LiveVideoClipCampaignVideoReviewRequest {
    @SerializedName("item_id")
    public long itemId;
    @SerializedName("review_result")
    public long reviewResult;
}
