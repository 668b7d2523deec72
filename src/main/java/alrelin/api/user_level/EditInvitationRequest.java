package alrelin.api.user_level;

import common.FieldName;

/**
 * Both IDs here are strings that default to empty, unlike the long IDs in sibling requests.
 */
public final class EditInvitationRequest {
    @FieldName("user_id")
    public String userId = "";
    @FieldName("invitation_id")
    public String invitationId = "";
    @FieldName("status")
    public int status;
}
