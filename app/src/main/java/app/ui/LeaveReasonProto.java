/*
 * Defines the protobuf enumeration of reasons for leaving a link-mic session, in the form the Wire
 * library uses for encoding and decoding. Each constant carries a fixed number, and getValue
 * exposes that number as the WireEnum contract requires. fromValue does the reverse lookup from a
 * decoded number back to a constant and yields null for any number it does not know. The ADAPTER
 * field is the entry point Wire looks up when it needs to read or write this enum.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Numbers run without gaps from 0 to 48 in declaration order, so each number currently equals the
 * constant's ordinal. Neither getValue nor fromValue relies on this, so constants can be reordered
 * safely as long as their numbers stay the same.
 */
public enum LeaveReasonProto implements WireEnum {
    /**
     * Number 0 is the first entry; fromValue(0) returns this constant, and LeaveReason.Unknown
     * maps to it.
     */
    VAR_LINK_MIC_LEAVE_REASON_UNKNOWN(0),
    VAR_LINK_MIC_LEAVE_REASON_CLICK_QUICK_LEAVE_BTN(1),
    VAR_LINK_MIC_LEAVE_REASON_MANAGE_VIEW_CLICK_LEAVE(2),
    VAR_LINK_MIC_LEAVE_REASON_LIVE_END(3),
    VAR_LINK_MIC_LEAVE_REASON_FEEDBACK_V3(4),
    VAR_LINK_MIC_LEAVE_REASON_ONLY_ONE_TAP_GO_LIVE(5),
    VAR_LINK_MIC_LEAVE_REASON_GIFT_PANEL_CLICK_LEAVE(6),
    VAR_LINK_MIC_LEAVE_REASON_CLEAR_ALL_STATES(7),
    VAR_LINK_MIC_LEAVE_REASON_OPTIMIZE_FIRST_ENTER_IN_LIST(8),
    VAR_LINK_MIC_LEAVE_REASON_MAXIMUM_GUESTS_REACHED(9),
    VAR_LINK_MIC_LEAVE_REASON_GUEST_PAUSE_TIMEOUT(10),
    VAR_LINK_MIC_LEAVE_REASON_APP_WILL_TERMINATE(11),
    VAR_LINK_MIC_LEAVE_REASON_PLAY_PIP_WINDOW(12),
    VAR_LINK_MIC_LEAVE_REASON_COPYRIGHT_CLICK_BTN(13),
    VAR_LINK_MIC_LEAVE_REASON_ONLY_ONE(14),
    VAR_LINK_MIC_LEAVE_REASON_GUEST_RESET_LINKMIC_STATUS(15),
    VAR_LINK_MIC_LEAVE_REASON_PERMIT_BG_TIMEOUT(16),
    VAR_LINK_MIC_LEAVE_REASON_REPLY_FAILED(17),
    VAR_LINK_MIC_LEAVE_REASON_JOIN_CHANNEL_ERROR(18),
    VAR_LINK_MIC_LEAVE_REASON_PERMIT_MESSAGE_TIMEOUT(19),
    VAR_LINK_MIC_LEAVE_REASON_RTC_ERROR(20),
    VAR_LINK_MIC_LEAVE_REASON_ANCHOR_OFFLINE(21),
    VAR_LINK_MIC_LEAVE_REASON_RTC_LOST(22),
    VAR_LINK_MIC_LEAVE_REASON_APPLIED_AUDIO_PANEL_CLOSE(23),
    VAR_LINK_MIC_LEAVE_REASON_INVITED_AUDIO_PANEL_CLOSE(24),
    VAR_LINK_MIC_LEAVE_REASON_APPLIED_VIDEO_PANEL_CLOSE(25),
    VAR_LINK_MIC_LEAVE_REASON_INVITED_VIDEO_PANEL_CLOSE(26),
    VAR_LINK_MIC_LEAVE_REASON_APPLIED_AUDIO_PANEL_TIMEOUT(27),
    VAR_LINK_MIC_LEAVE_REASON_INVITED_AUDIO_PANEL_TIMEOUT(28),
    VAR_LINK_MIC_LEAVE_REASON_APPLIED_VIDEO_PANEL_TIMEOUT(29),
    VAR_LINK_MIC_LEAVE_REASON_INVITED_VIDEO_PANEL_TIMEOUT(30),
    VAR_LINK_MIC_LEAVE_REASON_REPLY_RESERVE_ACCEPT_FAILED(31),
    VAR_LINK_MIC_LEAVE_REASON_LINK_MIC_TREE_CONFLICT(32),
    VAR_LINK_MIC_LEAVE_REASON_FINISH_RECEIVE_LINKED(33),
    VAR_LINK_MIC_LEAVE_REASON_FINISH_RECEIVE_LINKED_NEW(34),
    VAR_LINK_MIC_LEAVE_REASON_RTC_USER_LEAVED(35),
    VAR_LINK_MIC_LEAVE_REASON_FIRST_FRAME_TIME_OUT(36),
    VAR_LINK_MIC_LEAVE_REASON_CAMERA_DEVICE_LOST(37),
    VAR_LINK_MIC_LEAVE_REASON_SEQUENCE_ROOM_START(38),
    VAR_LINK_MIC_LEAVE_REASON_MANUALLY_DISCONNECT_FOR_PERCEPTION_CENTER(39),
    VAR_LINK_MIC_LEAVE_REASON_MULTI_GUEST_RESERVATION(40),
    VAR_LINK_MIC_LEAVE_REASON_LIVE_STUDIO_MULTI_SOURCE_CLOSE(41),
    VAR_LINK_MIC_LEAVE_REASON_MULTI_GUEST_LAYOUT_ERROR(42),
    VAR_LINK_MIC_LEAVE_REASON_LEAVE_GROUP_WITH_USER_CLICK_DISCONNECT(43),
    VAR_LINK_MIC_LEAVE_REASON_LEAVE_GROUP_WITH_PERCEPTION_MESSAGE(44),
    VAR_LINK_MIC_LEAVE_REASON_LEAVE_GROUP_WITH_MIC_ROOM_START(45),
    VAR_LINK_MIC_LEAVE_REASON_LEAVE_GROUP_WITH_DETACH_VIEW(46),
    VAR_LINK_MIC_LEAVE_REASON_LEAVE_GROUP_WITH_MODE_SWITCH(47),
    VAR_LINK_MIC_LEAVE_REASON_LEAVE_GROUP_WITH_COHOST_RESUME(48);

    /**
     * Wire finds an enum's ProtoAdapter through a public static field named ADAPTER, so this
     * field's name and its static, public modifiers must stay as they are. It is created once,
     * when the enum class is initialised.
     */
    public static final ProtoAdapter<LeaveReasonProto> ADAPTER = new LinkMicReasonAdapter();
    /**
     * This is the number that goes on the wire. Changing it for an existing constant changes the
     * encoded bytes, so data already written and peers still using the old number would decode to
     * a different constant or to null.
     */
    public final int value;

    /**
     * Wire calls this to get the number it writes for a constant; it returns the value given to
     * the constructor. For example, RTC_LOST returns 22.
     */
    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    /**
     * Called once per constant, with the number from its declaration, while the enum class is
     * initialised.
     */
    LeaveReasonProto(int i) {
        this.value = i;
    }

    /**
     * Reverse of getValue: each number from 0 to 48 returns the constant declared with it, so
     * fromValue(c.getValue()) == c holds for every constant. For example, fromValue(22) returns
     * RTC_LOST, while fromValue(49) and fromValue(-1) both return null. A new constant needs a
     * matching case here as well, or its number will decode to null.
     */
    public static LeaveReasonProto fromValue(int i) {
        switch (i) {
            case 0:
                return VAR_LINK_MIC_LEAVE_REASON_UNKNOWN;
            case 1:
                return VAR_LINK_MIC_LEAVE_REASON_CLICK_QUICK_LEAVE_BTN;
            case 2:
                return VAR_LINK_MIC_LEAVE_REASON_MANAGE_VIEW_CLICK_LEAVE;
            case 3:
                return VAR_LINK_MIC_LEAVE_REASON_LIVE_END;
            case 4:
                return VAR_LINK_MIC_LEAVE_REASON_FEEDBACK_V3;
            case 5:
                return VAR_LINK_MIC_LEAVE_REASON_ONLY_ONE_TAP_GO_LIVE;
            case 6:
                return VAR_LINK_MIC_LEAVE_REASON_GIFT_PANEL_CLICK_LEAVE;
            case 7:
                return VAR_LINK_MIC_LEAVE_REASON_CLEAR_ALL_STATES;
            case 8:
                return VAR_LINK_MIC_LEAVE_REASON_OPTIMIZE_FIRST_ENTER_IN_LIST;
            case 9:
                return VAR_LINK_MIC_LEAVE_REASON_MAXIMUM_GUESTS_REACHED;
            case 10:
                return VAR_LINK_MIC_LEAVE_REASON_GUEST_PAUSE_TIMEOUT;
            case 11:
                return VAR_LINK_MIC_LEAVE_REASON_APP_WILL_TERMINATE;
            case 12:
                return VAR_LINK_MIC_LEAVE_REASON_PLAY_PIP_WINDOW;
            case 13:
                return VAR_LINK_MIC_LEAVE_REASON_COPYRIGHT_CLICK_BTN;
            case 14:
                return VAR_LINK_MIC_LEAVE_REASON_ONLY_ONE;
            case 15:
                return VAR_LINK_MIC_LEAVE_REASON_GUEST_RESET_LINKMIC_STATUS;
            case 16:
                return VAR_LINK_MIC_LEAVE_REASON_PERMIT_BG_TIMEOUT;
            case 17:
                return VAR_LINK_MIC_LEAVE_REASON_REPLY_FAILED;
            case 18:
                return VAR_LINK_MIC_LEAVE_REASON_JOIN_CHANNEL_ERROR;
            case 19:
                return VAR_LINK_MIC_LEAVE_REASON_PERMIT_MESSAGE_TIMEOUT;
            case 20:
                return VAR_LINK_MIC_LEAVE_REASON_RTC_ERROR;
            case 21:
                return VAR_LINK_MIC_LEAVE_REASON_ANCHOR_OFFLINE;
            case 22:
                return VAR_LINK_MIC_LEAVE_REASON_RTC_LOST;
            case 23:
                return VAR_LINK_MIC_LEAVE_REASON_APPLIED_AUDIO_PANEL_CLOSE;
            case 24:
                return VAR_LINK_MIC_LEAVE_REASON_INVITED_AUDIO_PANEL_CLOSE;
            case 25:
                return VAR_LINK_MIC_LEAVE_REASON_APPLIED_VIDEO_PANEL_CLOSE;
            case 26:
                return VAR_LINK_MIC_LEAVE_REASON_INVITED_VIDEO_PANEL_CLOSE;
            case 27:
                return VAR_LINK_MIC_LEAVE_REASON_APPLIED_AUDIO_PANEL_TIMEOUT;
            case 28:
                return VAR_LINK_MIC_LEAVE_REASON_INVITED_AUDIO_PANEL_TIMEOUT;
            case 29:
                return VAR_LINK_MIC_LEAVE_REASON_APPLIED_VIDEO_PANEL_TIMEOUT;
            case 30:
                return VAR_LINK_MIC_LEAVE_REASON_INVITED_VIDEO_PANEL_TIMEOUT;
            case 31:
                return VAR_LINK_MIC_LEAVE_REASON_REPLY_RESERVE_ACCEPT_FAILED;
            case 32:
                return VAR_LINK_MIC_LEAVE_REASON_LINK_MIC_TREE_CONFLICT;
            case 33:
                return VAR_LINK_MIC_LEAVE_REASON_FINISH_RECEIVE_LINKED;
            case 34:
                return VAR_LINK_MIC_LEAVE_REASON_FINISH_RECEIVE_LINKED_NEW;
            case 35:
                return VAR_LINK_MIC_LEAVE_REASON_RTC_USER_LEAVED;
            case 36:
                return VAR_LINK_MIC_LEAVE_REASON_FIRST_FRAME_TIME_OUT;
            case 37:
                return VAR_LINK_MIC_LEAVE_REASON_CAMERA_DEVICE_LOST;
            case 38:
                return VAR_LINK_MIC_LEAVE_REASON_SEQUENCE_ROOM_START;
            case 39:
                return VAR_LINK_MIC_LEAVE_REASON_MANUALLY_DISCONNECT_FOR_PERCEPTION_CENTER;
            case 40:
                return VAR_LINK_MIC_LEAVE_REASON_MULTI_GUEST_RESERVATION;
            case 41:
                return VAR_LINK_MIC_LEAVE_REASON_LIVE_STUDIO_MULTI_SOURCE_CLOSE;
            case 42:
                return VAR_LINK_MIC_LEAVE_REASON_MULTI_GUEST_LAYOUT_ERROR;
            case 43:
                return VAR_LINK_MIC_LEAVE_REASON_LEAVE_GROUP_WITH_USER_CLICK_DISCONNECT;
            case 44:
                return VAR_LINK_MIC_LEAVE_REASON_LEAVE_GROUP_WITH_PERCEPTION_MESSAGE;
            case 45:
                return VAR_LINK_MIC_LEAVE_REASON_LEAVE_GROUP_WITH_MIC_ROOM_START;
            case 46:
                return VAR_LINK_MIC_LEAVE_REASON_LEAVE_GROUP_WITH_DETACH_VIEW;
            case 47:
                return VAR_LINK_MIC_LEAVE_REASON_LEAVE_GROUP_WITH_MODE_SWITCH;
            case 48:
                return VAR_LINK_MIC_LEAVE_REASON_LEAVE_GROUP_WITH_COHOST_RESUME;
            // Unknown numbers produce null instead of an exception, so the caller gets null.
            // Dereferencing the result without a check raises a NullPointerException.
            default:
                return null;
        }
    }
}
