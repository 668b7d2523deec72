/*
 * Enumerates five IM sub-types and converts each one to the matching LinkMicImSubType2 constant or
 * to an integer code from 0 (None) to 4 (ModeratorPermit).
 */
package app.ui;

public enum LinkMicImSubType {
    None,
    ModeratorInvite,
    ModeratorCancelInvite,
    ModeratorReply,
    ModeratorPermit;

    public static final LinkMicImSubTypeCompanion Companion = new LinkMicImSubTypeCompanion();

    public final LinkMicImSubType2 into() {
        switch (this) {
            case None:
                return LinkMicImSubType2.VAR_LINK_MIC_IM_SUB_TYPE_NONE;
            case ModeratorInvite:
                return LinkMicImSubType2.VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_INVITE;
            case ModeratorCancelInvite:
                return LinkMicImSubType2.VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_CANCEL_INVITE;
            case ModeratorReply:
                return LinkMicImSubType2.VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_REPLY;
            case ModeratorPermit:
                return LinkMicImSubType2.VAR_LINK_MIC_IM_SUB_TYPE_MODERATOR_PERMIT;
        }
        // Unreachable while every constant has a case; a constant added without one throws here.
        throw new NoWhenBranchException();
    }

    /**
     * Codes are literals, not ordinal() values. For example, ModeratorReply returns 3, so
     * reordering the constants leaves the codes unchanged.
     */
    public final int intoInt() {
        switch (this) {
            case None:
                return 0;
            case ModeratorInvite:
                return 1;
            case ModeratorCancelInvite:
                return 2;
            case ModeratorReply:
                return 3;
            case ModeratorPermit:
                return 4;
        }
        throw new NoWhenBranchException();
    }
}
