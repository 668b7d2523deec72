/*
 * Request body holding user, invitation and anchor ids as longs, numeric here unlike the string
 * ids in EditInvitationRequest, plus a scene string.
 */
package alrelin.api.user_level;

import com.google.gson.annotations.SerializedName;


public final class GetUserPremiumShopDetailsRequest {

    @SerializedName("user_id")
    public long userId;
    @SerializedName("invitation_id")
    public long invitationId;
    @SerializedName("anchor_id")
    public long anchorId;
    @SerializedName("scene")
    public String scene = "";
}
