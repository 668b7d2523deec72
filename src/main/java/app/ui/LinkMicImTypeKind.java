/*
 * Gives the link-mic IM message types an app-side enum with readable names, with one constant for
 * each LinkMicImType constant in the same order. into converts a constant to its LinkMicImType
 * counterpart, and intoInt converts it to the bare number. For every constant, intoInt equals the
 * value field of into's result; for example, Kickout gives VAR_LINK_MIC_IM_TYPE_KICKOUT and 10.
 * Both conversions use hand-written switches rather than ordinals or names, so each constant added
 * here must get a case in both methods.
 */
package app.ui;

public enum LinkMicImTypeKind {
    /**
     * Declaration order mirrors LinkMicImType, so each ordinal currently equals the wire number,
     * from Unknown at 0 through JoinRoomDirect at 24. Nothing in this file reads ordinal(); the
     * switches carry the mapping, so reordering these constants would not change either
     * conversion.
     */
    Unknown,
    CreateChannel,
    FinishChannel,
    Invite,
    CancelInvite,
    Reply,
    Apply,
    CancelApply,
    Permit,
    Leave,
    Kickout,
    ListChange,
    JoinDirect,
    LinkState,
    InviteGroup,
    CancelInviteGroup,
    ReplyGroup,
    ApplyGroup,
    CancelApplyGroup,
    PermitGroup,
    LeaveGroup,
    GroupListChange,
    PToPGroupListChange,
    JoinGroupDirect,
    JoinRoomDirect;

    /**
     * One instance, built at class initialisation and shared through the enum type.
     */
    public static final LinkMicImTypeKindCompanion Companion = new LinkMicImTypeKindCompanion();

    /**
     * Each case picks the LinkMicImType constant that matches this constant's name. Every declared
     * constant assigns a non-null enum constant, so the result is never null.
     */
    public final LinkMicImType into() {
        LinkMicImType result;
        switch(this) {
            case Unknown:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_UNKNOWN;
                break;
            case CreateChannel:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_CREATE_CHANNEL;
                break;
            case FinishChannel:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_FINISH_CHANNEL;
                break;
            case Invite:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_INVITE;
                break;
            case CancelInvite:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_CANCEL_INVITE;
                break;
            case Reply:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_REPLY;
                break;
            case Apply:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_APPLY;
                break;
            case CancelApply:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_CANCEL_APPLY;
                break;
            case Permit:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_PERMIT;
                break;
            case Leave:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_LEAVE;
                break;
            case Kickout:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_KICKOUT;
                break;
            case ListChange:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_LIST_CHANGE;
                break;
            case JoinDirect:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_JOIN_DIRECT;
                break;
            case LinkState:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_LINK_STATE;
                break;
            case InviteGroup:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_INVITE_GROUP;
                break;
            case CancelInviteGroup:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_CANCEL_INVITE_GROUP;
                break;
            case ReplyGroup:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_REPLY_GROUP;
                break;
            case ApplyGroup:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_APPLY_GROUP;
                break;
            case CancelApplyGroup:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_CANCEL_APPLY_GROUP;
                break;
            case PermitGroup:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_PERMIT_GROUP;
                break;
            case LeaveGroup:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_LEAVE_GROUP;
                break;
            case GroupListChange:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_GROUP_LIST_CHANGE;
                break;
            case PToPGroupListChange:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_P_TO_P_GROUP_LIST_CHANGE;
                break;
            case JoinGroupDirect:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_JOIN_GROUP_DIRECT;
                break;
            case JoinRoomDirect:
                result = LinkMicImType.VAR_LINK_MIC_IM_TYPE_JOIN_ROOM_DIRECT;
                break;
            // Reached only by a constant that has no case above. Every current constant has one,
            // so this throws NoWhenBranchException only after a constant is added without updating
            // the switch.
            default:
                throw new NoWhenBranchException();
        }

        return result;
    }

    /**
     * Returns the wire number directly instead of going through into().value, and gives the same
     * result. For example, PToPGroupListChange returns 22, the same number its LinkMicImType
     * counterpart holds.
     */
    public final int intoInt() {
        switch(this) {
            case Unknown:
                return 0;
            case CreateChannel:
                return 1;
            case FinishChannel:
                return 2;
            case Invite:
                return 3;
            case CancelInvite:
                return 4;
            case Reply:
                return 5;
            case Apply:
                return 6;
            case CancelApply:
                return 7;
            case Permit:
                return 8;
            case Leave:
                return 9;
            case Kickout:
                return 10;
            case ListChange:
                return 11;
            case JoinDirect:
                return 12;
            case LinkState:
                return 13;
            case InviteGroup:
                return 14;
            case CancelInviteGroup:
                return 15;
            case ReplyGroup:
                return 16;
            case ApplyGroup:
                return 17;
            case CancelApplyGroup:
                return 18;
            case PermitGroup:
                return 19;
            case LeaveGroup:
                return 20;
            case GroupListChange:
                return 21;
            case PToPGroupListChange:
                return 22;
            case JoinGroupDirect:
                return 23;
            case JoinRoomDirect:
                return 24;
            // Same guard as in into: a constant without a case throws NoWhenBranchException
            // instead of returning a wrong number.
            default:
                throw new NoWhenBranchException();
        }
    }

}
