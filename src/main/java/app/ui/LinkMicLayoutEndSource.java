/*
 * Enumerates the reasons a link-mic layout ended and converts each one to its wire enum constant
 * or its integer code. Both conversions use explicit switches, so renaming or reordering constants
 * does not change the wire numbers.
 */
package app.ui;

public enum LinkMicLayoutEndSource {
    Unknown,
    FinishChannelApi,
    FinishChannelMsg,
    Reset,
    Drop,
    SeiEnd,
    LayoutKeyBlocked,
    RemoveLayout,
    RtcError,
    LeaveGroup,
    LeaveGroupMessage,
    RechargeGroupNotLinked;

    public static final LinkRoomFlags2 Companion = new LinkRoomFlags2();

    /**
     * Maps one-to-one onto LinkMicLayoutEndSourceWire; for example, RtcError gives
     * VAR_LINK_LAYOUT_END_SOURCE_RTC_ERROR. A new constant needs a case here and in intoInt.
     */
    public final LinkMicLayoutEndSourceWire into() {
        switch (this) {
            case Unknown:
                return LinkMicLayoutEndSourceWire.VAR_LINK_LAYOUT_END_SOURCE_UNKNOWN;
            case FinishChannelApi:
                return LinkMicLayoutEndSourceWire.VAR_LINK_LAYOUT_END_SOURCE_FINISH_CHANNEL_API;
            case FinishChannelMsg:
                return LinkMicLayoutEndSourceWire.VAR_LINK_LAYOUT_END_SOURCE_FINISH_CHANNEL_MSG;
            case Reset:
                return LinkMicLayoutEndSourceWire.VAR_LINK_LAYOUT_END_SOURCE_RESET;
            case Drop:
                return LinkMicLayoutEndSourceWire.VAR_LINK_LAYOUT_END_SOURCE_DROP;
            case SeiEnd:
                return LinkMicLayoutEndSourceWire.VAR_LINK_LAYOUT_END_SOURCE_SEI_END;
            case LayoutKeyBlocked:
                return LinkMicLayoutEndSourceWire.VAR_LINK_LAYOUT_END_SOURCE_LAYOUT_KEY_BLOCKED;
            case RemoveLayout:
                return LinkMicLayoutEndSourceWire.VAR_LINK_LAYOUT_END_SOURCE_REMOVE_LAYOUT;
            case RtcError:
                return LinkMicLayoutEndSourceWire.VAR_LINK_LAYOUT_END_SOURCE_RTC_ERROR;
            case LeaveGroup:
                return LinkMicLayoutEndSourceWire.VAR_LINK_LAYOUT_END_SOURCE_LEAVE_GROUP;
            case LeaveGroupMessage:
                return LinkMicLayoutEndSourceWire.VAR_LINK_LAYOUT_END_SOURCE_LEAVE_GROUP_MESSAGE;
            case RechargeGroupNotLinked:
                return LinkMicLayoutEndSourceWire.VAR_LINK_LAYOUT_END_SOURCE_RECHARGE_GROUP_NOT_LINKED;
            // Reached only by a constant that has no case, which raises NoWhenBranchException.
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * For each constant this gives the same number as into().getValue() without building the wire
     * enum: Unknown is 0 and RechargeGroupNotLinked is 11, so, for example, Drop gives 4.
     */
    public final int intoInt() {
        switch (this) {
            case Unknown:
                return 0;
            case FinishChannelApi:
                return 1;
            case FinishChannelMsg:
                return 2;
            case Reset:
                return 3;
            case Drop:
                return 4;
            case SeiEnd:
                return 5;
            case LayoutKeyBlocked:
                return 6;
            case RemoveLayout:
                return 7;
            case RtcError:
                return 8;
            case LeaveGroup:
                return 9;
            case LeaveGroupMessage:
                return 10;
            case RechargeGroupNotLinked:
                return 11;
            default:
                throw new NoWhenBranchException();
        }
    }
}
