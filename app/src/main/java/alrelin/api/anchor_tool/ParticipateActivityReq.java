/*
 * Request body that pairs a user's sec_uid with an activity_id; both default to empty strings.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class ParticipateActivityReq {
    @SerializedName("sec_uid")
    public String secUid = "";
    @SerializedName("activity_id")
    public String activityId = "";
}
