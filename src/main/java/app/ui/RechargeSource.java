/*
 * Names thirteen recharge triggers: a positive request, message filtering, push mismatches,
 * forward failures, a join-group timer, cancellation, connection and network resume, permit-leave
 * filtering, architecture data errors and a cross-data wait timeout. into() maps each onto the
 * LinkMicRechargeSource constant with the matching name, and intoInt() gives a number from 0 to 12
 * in declaration order.
 */
package app.ui;

public enum RechargeSource {
    /**
     * Positive takes 0 in intoInt; unlike DroppedImType and ListChangeSource, this enum has no
     * Unknown constant at that slot.
     */
    Positive,
    MessageFilter,
    PushMore,
    PushLess,
    ForwardFailed,
    JoinGroupTimer,
    CancelLinked,
    RechargeWhenConnection,
    RechargeNetworkResume,
    PermitLeaveFilter,
    ArchDataErrorInner,
    ArchDataErrorCross,
    WaitCrossDataTimeout;

    private RechargeSource() {
    }

    public LinkMicRechargeSource into() {
        switch (this) {
            case Positive:
                return LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_POSITIVE;
            case MessageFilter:
                return LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_MESSAGE_FILTER;
            case PushMore:
                return LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_PUSH_MORE;
            case PushLess:
                return LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_PUSH_LESS;
            case ForwardFailed:
                return LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_FORWARD_FAILED;
            case JoinGroupTimer:
                return LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_JOIN_GROUP_TIMER;
            case CancelLinked:
                return LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_CANCEL_LINKED;
            case RechargeWhenConnection:
                return LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_RECHARGE_WHEN_CONNECTION;
            case RechargeNetworkResume:
                return LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_RECHARGE_NETWORK_RESUME;
            case PermitLeaveFilter:
                return LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_PERMIT_LEAVE_FILTER;
            case ArchDataErrorInner:
                return LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_ARCH_DATA_ERROR_INNER;
            case ArchDataErrorCross:
                return LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_ARCH_DATA_ERROR_CROSS;
            case WaitCrossDataTimeout:
                return LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_WAIT_CROSS_DATA_TIMEOUT;
        }
        // Reached only if a constant has no case in the switch; each of the thirteen current
        // constants returns before it.
        throw new NoWhenBranchException();
    }

    public static final RechargeSourceCompanion Companion = new RechargeSourceCompanion();

    /**
     * Numbers are spelled out per case rather than taken from ordinal(), so reordering the
     * constants would not move them. For example, ArchDataErrorCross gives 11 and
     * WaitCrossDataTimeout gives 12.
     */
    public final int intoInt() {
        switch (this) {
            case Positive:
                return 0;
            case MessageFilter:
                return 1;
            case PushMore:
                return 2;
            case PushLess:
                return 3;
            case ForwardFailed:
                return 4;
            case JoinGroupTimer:
                return 5;
            case CancelLinked:
                return 6;
            case RechargeWhenConnection:
                return 7;
            case RechargeNetworkResume:
                return 8;
            case PermitLeaveFilter:
                return 9;
            case ArchDataErrorInner:
                return 10;
            case ArchDataErrorCross:
                return 11;
            case WaitCrossDataTimeout:
                return 12;
            default:
                throw new NoWhenBranchException();
        }
    }
}
