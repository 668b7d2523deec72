/*
 * Declares a plain Java enum of link event types that mirrors SdkLinkEvent constant for constant,
 * in the same order. into() converts a type to its Wire enum counterpart, and intoInt() gives the
 * same integer code directly. For every constant, intoInt() therefore equals both
 * into().getValue() and ordinal(). Both methods are exhaustive switches, so adding a constant
 * means adding a case to each of them plus a matching constant, with its code, in SdkLinkEvent.
 */
package app.ui;

/**
 * Unlike SdkLinkEvent, these constants carry no code field. Their integer form exists only through
 * the switch in intoInt.
 */
public enum LinkEventType {
    RequestCreateChannelSuccess,
    ReceiveCreateChannelMessage,
    AudienceInitSuccess,
    RequestFinishChannelSuccess,
    ReceiveFinishChannelMessage,
    UserLinkStateTriggerToWait,
    WaitCrossDataTriggerToWait,
    UserLinkStateTriggerToConnecting,
    UserLinkStateTriggerToLinked,
    UserLeaveTriggerToConnecting,
    UserLeaveTriggerToWait,
    UserLeaveTriggerToIdle,
    ClickLeave,
    ClickLeaveGroup,
    ReceiveInnerKickOutMessage,
    ReceiveLeaveGroupMessage,
    LeaveOnlyOne,
    FirstFrameTimeout,
    LinkedListWithoutMe,
    RtcLost,
    RtcError,
    Reset;

    /**
     * Static LinkEventTypeCompanion instance, created once when the enum class initialises, after
     * the constants.
     */
    public static final LinkEventTypeCompanion Companion = new LinkEventTypeCompanion();

    /**
     * Maps each constant to the SdkLinkEvent with the same name. For example, ClickLeave gives
     * VAR_SDK_LINK_EVENT_CLICK_LEAVE, whose wire code is 12. The result is never null, because
     * every branch either returns a constant or throws.
     */
    public final SdkLinkEvent into() {
        switch (this) {
            case RequestCreateChannelSuccess:
                return SdkLinkEvent.VAR_SDK_LINK_EVENT_REQUEST_CREATE_CHANNEL_SUCCESS;
            case ReceiveCreateChannelMessage:
                return SdkLinkEvent.VAR_SDK_LINK_EVENT_RECEIVE_CREATE_CHANNEL_MESSAGE;
            case AudienceInitSuccess:
                return SdkLinkEvent.VAR_SDK_LINK_EVENT_AUDIENCE_INIT_SUCCESS;
            case RequestFinishChannelSuccess:
                return SdkLinkEvent.VAR_SDK_LINK_EVENT_REQUEST_FINISH_CHANNEL_SUCCESS;
            case ReceiveFinishChannelMessage:
                return SdkLinkEvent.VAR_SDK_LINK_EVENT_RECEIVE_FINISH_CHANNEL_MESSAGE;
            case UserLinkStateTriggerToWait:
                return SdkLinkEvent.VAR_SDK_LINK_EVENT_USER_LINK_STATE_TRIGGER_TO_WAIT;
            case WaitCrossDataTriggerToWait:
                return SdkLinkEvent.VAR_SDK_LINK_EVENT_WAIT_CROSS_DATA_TRIGGER_TO_WAIT;
            case UserLinkStateTriggerToConnecting:
                return SdkLinkEvent.VAR_SDK_LINK_EVENT_USER_LINK_STATE_TRIGGER_TO_CONNECTING;
            case UserLinkStateTriggerToLinked:
                return SdkLinkEvent.VAR_SDK_LINK_EVENT_USER_LINK_STATE_TRIGGER_TO_LINKED;
            case UserLeaveTriggerToConnecting:
                return SdkLinkEvent.VAR_SDK_LINK_EVENT_USER_LEAVE_TRIGGER_TO_CONNECTING;
            case UserLeaveTriggerToWait:
                return SdkLinkEvent.VAR_SDK_LINK_EVENT_USER_LEAVE_TRIGGER_TO_WAIT;
            case UserLeaveTriggerToIdle:
                return SdkLinkEvent.VAR_SDK_LINK_EVENT_USER_LEAVE_TRIGGER_TO_IDLE;
            case ClickLeave:
                return SdkLinkEvent.VAR_SDK_LINK_EVENT_CLICK_LEAVE;
            case ClickLeaveGroup:
                return SdkLinkEvent.VAR_SDK_LINK_EVENT_CLICK_LEAVE_GROUP;
            case ReceiveInnerKickOutMessage:
                return SdkLinkEvent.VAR_SDK_LINK_EVENT_RECEIVE_INNER_KICK_OUT_MESSAGE;
            case ReceiveLeaveGroupMessage:
                return SdkLinkEvent.VAR_SDK_LINK_EVENT_RECEIVE_LEAVE_GROUP_MESSAGE;
            case LeaveOnlyOne:
                return SdkLinkEvent.VAR_SDK_LINK_EVENT_LEAVE_ONLY_ONE;
            case FirstFrameTimeout:
                return SdkLinkEvent.VAR_SDK_LINK_EVENT_FIRST_FRAME_TIMEOUT;
            case LinkedListWithoutMe:
                return SdkLinkEvent.VAR_SDK_LINK_EVENT_LINKED_LIST_WITHOUT_ME;
            case RtcLost:
                return SdkLinkEvent.VAR_SDK_LINK_EVENT_RTC_LOST;
            case RtcError:
                return SdkLinkEvent.VAR_SDK_LINK_EVENT_RTC_ERROR;
            case Reset:
                return SdkLinkEvent.VAR_SDK_LINK_EVENT_RESET;
            // Every current constant has its own case, so this branch runs only if a constant is
            // added without a matching case. The call then fails with NoWhenBranchException
            // instead of returning null.
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Returns the wire code without going through SdkLinkEvent. These numbers must stay in step
     * with SdkLinkEvent's codes: for example, Reset is 21 here and VAR_SDK_LINK_EVENT_RESET
     * carries 21 there, so changing one side alone makes into().getValue() and intoInt() disagree.
     */
    public final int intoInt() {
        switch (this) {
            case RequestCreateChannelSuccess:
                return 0;
            case ReceiveCreateChannelMessage:
                return 1;
            case AudienceInitSuccess:
                return 2;
            case RequestFinishChannelSuccess:
                return 3;
            case ReceiveFinishChannelMessage:
                return 4;
            case UserLinkStateTriggerToWait:
                return 5;
            case WaitCrossDataTriggerToWait:
                return 6;
            case UserLinkStateTriggerToConnecting:
                return 7;
            case UserLinkStateTriggerToLinked:
                return 8;
            case UserLeaveTriggerToConnecting:
                return 9;
            case UserLeaveTriggerToWait:
                return 10;
            case UserLeaveTriggerToIdle:
                return 11;
            case ClickLeave:
                return 12;
            case ClickLeaveGroup:
                return 13;
            case ReceiveInnerKickOutMessage:
                return 14;
            case ReceiveLeaveGroupMessage:
                return 15;
            case LeaveOnlyOne:
                return 16;
            case FirstFrameTimeout:
                return 17;
            case LinkedListWithoutMe:
                return 18;
            case RtcLost:
                return 19;
            case RtcError:
                return 20;
            case Reset:
                return 21;
            // As in into(), this is reachable only for a constant that lacks a case here. It
            // throws NoWhenBranchException rather than returning a default code such as 0, which
            // would silently alias RequestCreateChannelSuccess.
            default:
                throw new NoWhenBranchException();
        }
    }
}
