/*
 * Gson model combining an integer live_information_query_type with anchor and audience id strings.
 * The type defaults to zero and the ids to empty.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class LiveInformationQueryRequest {
    @SerializedName("live_information_query_type")
    public int liveInformationQueryType;
    @SerializedName("anchor_id")
    public String anchorId = "";
    @SerializedName("audience_id")
    public String audienceId = "";
}
