package alrelin.api.user_level;

import common.FieldName;

/**
 * The three IDs are longs that default to zero, and scene defaults to empty.
 */
public final class GetUserPremiumShopDetailsRequest {

    @FieldName("user_id")
    public long userId;
    @FieldName("invitation_id")
    public long invitationId;
    @FieldName("anchor_id")
    public long anchorId;
    @FieldName("scene")
    public String scene = "";
}
