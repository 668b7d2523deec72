/*
 * Converts the two invite kinds to LinkMicInviteType constants through into() and to codes through
 * intoInt(), LegacyInvitee 0 and InviteeList 1, throwing NoWhenBranchException for any constant
 * lacking a case.
 */
package app.ui;

public enum InviteType {
    LegacyInvitee,
    InviteeList;

    public static final InviteTypeCompanion Companion = new InviteTypeCompanion();

    public final LinkMicInviteType into() {
        switch (this) {
            case LegacyInvitee: {
                return LinkMicInviteType.VAR_LINK_MIC_INVITE_TYPE_LEGACY_INVITEE;
            }
            case InviteeList: {
                return LinkMicInviteType.VAR_LINK_MIC_INVITE_TYPE_INVITEE_LIST;
            }
            default: {
                throw new NoWhenBranchException();
            }
        }
    }

    /**
     * Codes are literals, not ordinal(), so they stay fixed if the constants are reordered.
     */
    public final int intoInt() {
        int value;
        switch (this) {
            case LegacyInvitee: {
                value = 0;
                break;
            }
            case InviteeList: {
                value = 1;
                break;
            }
            default: {
                throw new NoWhenBranchException();
            }
        }

        return value;
    }
}
