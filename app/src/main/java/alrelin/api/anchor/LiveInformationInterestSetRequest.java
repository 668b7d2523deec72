/*
 * Gson model pairing anchor_id and audience_id strings, both empty by default.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class LiveInformationInterestSetRequest {
    @SerializedName("anchor_id")
    public String anchorId = "";
    @SerializedName("audience_id")
    public String audienceId = "";
}
