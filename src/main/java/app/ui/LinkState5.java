/*
 * Ten link-mic states with two conversions: intoInt yields an integer from 0 to 9, and into yields
 * the LinkMicState2 constant whose name matches. Both switches need a new case whenever a constant
 * is added; otherwise the default throws NoWhenBranchException.
 */
package app.ui;

public enum LinkState5 {
    Idel,
    WaitingForInviteReply,
    WaitingForApplyReply,
    ReceiveApply,
    ReceiveInvitation,
    Linked,
    JoiningChannel,
    JoinedChannel,
    Finish,
    WaitJoinChannel;

    /**
     * The codes are literal and follow declaration order. For example, JoinedChannel maps to 7,
     * and WaitJoinChannel, declared last, maps to 9, so no value outside 0 to 9 can be returned.
     */
    public final int intoInt() {
        switch (this) {
            case Idel:
                return 0;
            case WaitingForInviteReply:
                return 1;
            case WaitingForApplyReply:
                return 2;
            case ReceiveApply:
                return 3;
            case ReceiveInvitation:
                return 4;
            case Linked:
                return 5;
            case JoiningChannel:
                return 6;
            case JoinedChannel:
                return 7;
            case Finish:
                return 8;
            case WaitJoinChannel:
                return 9;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Each case returns the LinkMicState2 entry with the same suffix; for example, ReceiveApply
     * becomes VAR_LINK_MIC_LINK_STATE_RECEIVE_APPLY.
     */
    public final LinkMicState2 into() {
        switch (this) {
            case Idel:
                return LinkMicState2.VAR_LINK_MIC_LINK_STATE_IDEL;
            case WaitingForInviteReply:
                return LinkMicState2.VAR_LINK_MIC_LINK_STATE_WAITING_FOR_INVITE_REPLY;
            case WaitingForApplyReply:
                return LinkMicState2.VAR_LINK_MIC_LINK_STATE_WAITING_FOR_APPLY_REPLY;
            case ReceiveApply:
                return LinkMicState2.VAR_LINK_MIC_LINK_STATE_RECEIVE_APPLY;
            case ReceiveInvitation:
                return LinkMicState2.VAR_LINK_MIC_LINK_STATE_RECEIVE_INVITATION;
            case Linked:
                return LinkMicState2.VAR_LINK_MIC_LINK_STATE_LINKED;
            case JoiningChannel:
                return LinkMicState2.VAR_LINK_MIC_LINK_STATE_JOINING_CHANNEL;
            case JoinedChannel:
                return LinkMicState2.VAR_LINK_MIC_LINK_STATE_JOINED_CHANNEL;
            case Finish:
                return LinkMicState2.VAR_LINK_MIC_LINK_STATE_FINISH;
            case WaitJoinChannel:
                return LinkMicState2.VAR_LINK_MIC_LINK_STATE_WAIT_JOIN_CHANNEL;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * The single shared instance of the empty companion class.
     */
    public static final LinkStateCompanion Companion = new LinkStateCompanion();
}
