/*
 * Enumerates twelve RTC events, covering joining, starting and stopping streams, leaving, errors,
 * loss and forward-stream results. Each event converts to the SdkLinkRtcEvent constant of the same
 * name or to an integer code from 0 to 11. Both conversions are exhaustive switches, so a constant
 * added without matching cases fails with NoWhenBranchException.
 */
package app.ui;

public enum LinkRtcEvent {
    StartJoinRtc,
    OnJoinRtcSuccess,
    StartPushStream,
    StartMixStream,
    StartInteractStream,
    StartForwardStream,
    StopForwardStream,
    LeaveRtc,
    OnRtcError,
    OnRtcLost,
    ForwardStreamError,
    ForwardStreamSuccess;

    public static final LinkRtcEventCompanion Companion = new LinkRtcEventCompanion();

    /**
     * One case per constant, each returning the SdkLinkRtcEvent with the matching name; a new
     * constant needs a case here and in intoInt.
     */
    public final SdkLinkRtcEvent into() {
        switch (this) {
            case StartJoinRtc:
                return SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_START_JOIN_RTC;
            case OnJoinRtcSuccess:
                return SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_ON_JOIN_RTC_SUCCESS;
            case StartPushStream:
                return SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_START_PUSH_STREAM;
            case StartMixStream:
                return SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_START_MIX_STREAM;
            case StartInteractStream:
                return SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_START_INTERACT_STREAM;
            case StartForwardStream:
                return SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_START_FORWARD_STREAM;
            case StopForwardStream:
                return SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_STOP_FORWARD_STREAM;
            case LeaveRtc:
                return SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_LEAVE_RTC;
            case OnRtcError:
                return SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_ON_RTC_ERROR;
            case OnRtcLost:
                return SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_ON_RTC_LOST;
            case ForwardStreamError:
                return SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_FORWARD_STREAM_ERROR;
            case ForwardStreamSuccess:
                return SdkLinkRtcEvent.VAR_SDK_LINK_RTC_EVENT_FORWARD_STREAM_SUCCESS;
        }
        // Reached only by a constant that has no case above.
        throw new NoWhenBranchException();
    }

    /**
     * Codes equal each constant's position in the declaration. For example, LeaveRtc is the eighth
     * constant and returns 7, and ForwardStreamSuccess returns 11. Because they are literals,
     * reordering the constants keeps the codes but breaks that positional match.
     */
    public final int intoInt() {
        switch (this) {
            case StartJoinRtc:
                return 0;
            case OnJoinRtcSuccess:
                return 1;
            case StartPushStream:
                return 2;
            case StartMixStream:
                return 3;
            case StartInteractStream:
                return 4;
            case StartForwardStream:
                return 5;
            case StopForwardStream:
                return 6;
            case LeaveRtc:
                return 7;
            case OnRtcError:
                return 8;
            case OnRtcLost:
                return 9;
            case ForwardStreamError:
                return 10;
            case ForwardStreamSuccess:
                return 11;
        }
        // Reached only by a constant missing from this switch.
        throw new NoWhenBranchException();
    }
}
