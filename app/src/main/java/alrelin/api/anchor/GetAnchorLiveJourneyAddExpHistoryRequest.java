/*
 * Paged experience history request by page number and a per-page limit.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetAnchorLiveJourneyAddExpHistoryRequest {
    @SerializedName("page")
    public long page;

    @SerializedName("limit")
    public long limit;
}
