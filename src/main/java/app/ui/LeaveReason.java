/*
 * Defines the reasons for leaving a link-mic session as an in-app enum, with no numbers of its
 * own, plus two conversions to the protobuf form. intoInt gives each constant its protobuf number,
 * and into gives the matching LeaveReasonProto constant. Both switches list the same 49 constants
 * with the same numbers, so x.into().getValue() == x.intoInt() holds for each constant x. That
 * also means LeaveReasonProto.fromValue(x.intoInt()) returns x.into(). Adding or renaming a
 * constant requires updating both switches here and the constant list and fromValue in
 * LeaveReasonProto.
 */
package app.ui;

/**
 * The constants are declared in the same order as their protobuf numbers, so ordinal() currently
 * matches intoInt(). The explicit switches keep the numbers fixed even if this order changes,
 * which matters because the numbers are persisted or sent while ordinals are not.
 */
public enum LeaveReason {
    /**
     * Maps to number 0 and to LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_UNKNOWN.
     */
    Unknown,
    ClickQuickLeaveBtn,
    ManageViewClickLeave,
    LiveEnd,
    FeedbackV3,
    OnlyOneTapGoLive,
    GiftPanelClickLeave,
    ClearAllStates,
    OptimizeFirstEnterInList,
    MaximumGuestsReached,
    GuestPauseTimeout,
    AppWillTerminate,
    PlayPipWindow,
    CopyrightClickBtn,
    OnlyOne,
    GuestResetLinkmicStatus,
    PermitBgTimeout,
    ReplyFailed,
    JoinChannelError,
    PermitMessageTimeout,
    RtcError,
    AnchorOffline,
    RtcLost,
    AppliedAudioPanelClose,
    InvitedAudioPanelClose,
    AppliedVideoPanelClose,
    InvitedVideoPanelClose,
    AppliedAudioPanelTimeout,
    InvitedAudioPanelTimeout,
    AppliedVideoPanelTimeout,
    InvitedVideoPanelTimeout,
    ReplyReserveAcceptFailed,
    LinkMicTreeConflict,
    FinishReceiveLinked,
    FinishReceiveLinkedNew,
    RtcUserLeaved,
    FirstFrameTimeOut,
    CameraDeviceLost,
    SequenceRoomStart,
    ManuallyDisconnectForPerceptionCenter,
    MultiGuestReservation,
    LiveStudioMultiSourceClose,
    MultiGuestLayoutError,
    LeaveGroupWithUserClickDisconnect,
    LeaveGroupWithPerceptionMessage,
    LeaveGroupWithMicRoomStart,
    LeaveGroupWithDetachView,
    LeaveGroupWithModeSwitch,
    /**
     * Last constant, mapped to 48, the highest number fromValue accepts. A constant added after it
     * needs a new number in all four mapping places, or it falls to the default branches of the
     * switches below.
     */
    LeaveGroupWithCohostResume;

    /**
     * Created once, during class initialisation, and shared by every caller through this static
     * field.
     */
    public static final LinkMicHolder Companion = new LinkMicHolder();

    /**
     * Returns the protobuf number for this constant through a switch with one case per constant,
     * not through ordinal(), so reordering the declarations does not change the numbers. For
     * example, LeaveReason.RtcLost returns 22, and LeaveReason.LeaveGroupWithCohostResume returns
     * 48. The result is always between 0 and 48 and is the same number LeaveReasonProto.getValue()
     * gives for into(), so the two methods must be edited together.
     */
    public final int intoInt() {
        // Inside an instance method this is never null, so the switch cannot fail on a null value.
        // The only way out of it other than a case is the default branch.
        switch (this) {
            case Unknown:
                return 0;
            case ClickQuickLeaveBtn:
                return 1;
            case ManageViewClickLeave:
                return 2;
            case LiveEnd:
                return 3;
            case FeedbackV3:
                return 4;
            case OnlyOneTapGoLive:
                return 5;
            case GiftPanelClickLeave:
                return 6;
            case ClearAllStates:
                return 7;
            case OptimizeFirstEnterInList:
                return 8;
            case MaximumGuestsReached:
                return 9;
            case GuestPauseTimeout:
                return 10;
            case AppWillTerminate:
                return 11;
            case PlayPipWindow:
                return 12;
            case CopyrightClickBtn:
                return 13;
            case OnlyOne:
                return 14;
            case GuestResetLinkmicStatus:
                return 15;
            case PermitBgTimeout:
                return 16;
            case ReplyFailed:
                return 17;
            case JoinChannelError:
                return 18;
            case PermitMessageTimeout:
                return 19;
            case RtcError:
                return 20;
            case AnchorOffline:
                return 21;
            case RtcLost:
                return 22;
            case AppliedAudioPanelClose:
                return 23;
            case InvitedAudioPanelClose:
                return 24;
            case AppliedVideoPanelClose:
                return 25;
            case InvitedVideoPanelClose:
                return 26;
            case AppliedAudioPanelTimeout:
                return 27;
            case InvitedAudioPanelTimeout:
                return 28;
            case AppliedVideoPanelTimeout:
                return 29;
            case InvitedVideoPanelTimeout:
                return 30;
            case ReplyReserveAcceptFailed:
                return 31;
            case LinkMicTreeConflict:
                return 32;
            case FinishReceiveLinked:
                return 33;
            case FinishReceiveLinkedNew:
                return 34;
            case RtcUserLeaved:
                return 35;
            case FirstFrameTimeOut:
                return 36;
            case CameraDeviceLost:
                return 37;
            case SequenceRoomStart:
                return 38;
            case ManuallyDisconnectForPerceptionCenter:
                return 39;
            case MultiGuestReservation:
                return 40;
            case LiveStudioMultiSourceClose:
                return 41;
            case MultiGuestLayoutError:
                return 42;
            case LeaveGroupWithUserClickDisconnect:
                return 43;
            case LeaveGroupWithPerceptionMessage:
                return 44;
            case LeaveGroupWithMicRoomStart:
                return 45;
            case LeaveGroupWithDetachView:
                return 46;
            case LeaveGroupWithModeSwitch:
                return 47;
            case LeaveGroupWithCohostResume:
                return 48;
            // Every constant currently has a case, so this branch is reached only if a constant is
            // added without a matching case above. It then throws instead of returning a wrong
            // number.
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Returns the LeaveReasonProto constant that has the same number as intoInt(). It does this by
     * naming that constant directly, not by calling LeaveReasonProto.fromValue, so the result is
     * never null. For example, LeaveReason.RtcLost gives VAR_LINK_MIC_LEAVE_REASON_RTC_LOST, whose
     * getValue() is 22, the same as RtcLost.intoInt().
     */
    public final LeaveReasonProto into() {
        // The cases follow the same order and pairing as intoInt above. If one mapping is moved or
        // changed without the other, into() and intoInt() will disagree for that constant.
        switch (this) {
            case Unknown:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_UNKNOWN;
            case ClickQuickLeaveBtn:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_CLICK_QUICK_LEAVE_BTN;
            case ManageViewClickLeave:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_MANAGE_VIEW_CLICK_LEAVE;
            case LiveEnd:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_LIVE_END;
            case FeedbackV3:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_FEEDBACK_V3;
            case OnlyOneTapGoLive:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_ONLY_ONE_TAP_GO_LIVE;
            case GiftPanelClickLeave:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_GIFT_PANEL_CLICK_LEAVE;
            case ClearAllStates:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_CLEAR_ALL_STATES;
            case OptimizeFirstEnterInList:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_OPTIMIZE_FIRST_ENTER_IN_LIST;
            case MaximumGuestsReached:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_MAXIMUM_GUESTS_REACHED;
            case GuestPauseTimeout:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_GUEST_PAUSE_TIMEOUT;
            case AppWillTerminate:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_APP_WILL_TERMINATE;
            case PlayPipWindow:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_PLAY_PIP_WINDOW;
            case CopyrightClickBtn:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_COPYRIGHT_CLICK_BTN;
            case OnlyOne:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_ONLY_ONE;
            case GuestResetLinkmicStatus:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_GUEST_RESET_LINKMIC_STATUS;
            case PermitBgTimeout:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_PERMIT_BG_TIMEOUT;
            case ReplyFailed:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_REPLY_FAILED;
            case JoinChannelError:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_JOIN_CHANNEL_ERROR;
            case PermitMessageTimeout:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_PERMIT_MESSAGE_TIMEOUT;
            case RtcError:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_RTC_ERROR;
            case AnchorOffline:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_ANCHOR_OFFLINE;
            case RtcLost:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_RTC_LOST;
            case AppliedAudioPanelClose:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_APPLIED_AUDIO_PANEL_CLOSE;
            case InvitedAudioPanelClose:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_INVITED_AUDIO_PANEL_CLOSE;
            case AppliedVideoPanelClose:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_APPLIED_VIDEO_PANEL_CLOSE;
            case InvitedVideoPanelClose:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_INVITED_VIDEO_PANEL_CLOSE;
            case AppliedAudioPanelTimeout:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_APPLIED_AUDIO_PANEL_TIMEOUT;
            case InvitedAudioPanelTimeout:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_INVITED_AUDIO_PANEL_TIMEOUT;
            case AppliedVideoPanelTimeout:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_APPLIED_VIDEO_PANEL_TIMEOUT;
            case InvitedVideoPanelTimeout:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_INVITED_VIDEO_PANEL_TIMEOUT;
            case ReplyReserveAcceptFailed:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_REPLY_RESERVE_ACCEPT_FAILED;
            case LinkMicTreeConflict:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_LINK_MIC_TREE_CONFLICT;
            case FinishReceiveLinked:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_FINISH_RECEIVE_LINKED;
            case FinishReceiveLinkedNew:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_FINISH_RECEIVE_LINKED_NEW;
            case RtcUserLeaved:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_RTC_USER_LEAVED;
            case FirstFrameTimeOut:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_FIRST_FRAME_TIME_OUT;
            case CameraDeviceLost:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_CAMERA_DEVICE_LOST;
            case SequenceRoomStart:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_SEQUENCE_ROOM_START;
            case ManuallyDisconnectForPerceptionCenter:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_MANUALLY_DISCONNECT_FOR_PERCEPTION_CENTER;
            case MultiGuestReservation:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_MULTI_GUEST_RESERVATION;
            case LiveStudioMultiSourceClose:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_LIVE_STUDIO_MULTI_SOURCE_CLOSE;
            case MultiGuestLayoutError:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_MULTI_GUEST_LAYOUT_ERROR;
            case LeaveGroupWithUserClickDisconnect:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_LEAVE_GROUP_WITH_USER_CLICK_DISCONNECT;
            case LeaveGroupWithPerceptionMessage:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_LEAVE_GROUP_WITH_PERCEPTION_MESSAGE;
            case LeaveGroupWithMicRoomStart:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_LEAVE_GROUP_WITH_MIC_ROOM_START;
            case LeaveGroupWithDetachView:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_LEAVE_GROUP_WITH_DETACH_VIEW;
            case LeaveGroupWithModeSwitch:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_LEAVE_GROUP_WITH_MODE_SWITCH;
            case LeaveGroupWithCohostResume:
                return LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_LEAVE_GROUP_WITH_COHOST_RESUME;
            // Reached only for a constant with no case above. It throws rather than returning
            // null, so a missing mapping shows up as an exception at the point of the call.
            default:
                throw new NoWhenBranchException();
        }
    }
}
