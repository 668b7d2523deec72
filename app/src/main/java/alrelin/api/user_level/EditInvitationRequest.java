/*
 * Request body in which the user and invitation ids are strings that default to empty, plus an
 * integer status code.
 */
package alrelin.api.user_level;

import com.google.gson.annotations.SerializedName;


public final class EditInvitationRequest {
    @SerializedName("user_id")
    public String userId = "";
    @SerializedName("invitation_id")
    public String invitationId = "";
    @SerializedName("status")
    public int status;
}
