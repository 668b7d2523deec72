/*
 * Wire-compatible enum of 58 user link state events, each carrying a fixed integer wire value from
 * 0 to 57. The private constructor stores that value, and getValue exposes it for encoding.
 * Decoding runs the other way through the static fromValue, which switches on the integer and
 * returns the matching constant or null. ADAPTER is the shared ProtoAdapter for this type. The
 * wire values equal declaration order today, but each constant's argument and its fromValue case
 * are written separately, so any added or renumbered event must be updated in both places.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkUserStateEvent implements WireEnum {
    /**
     * Value 0 holds NONE. Zero is the conventional protobuf default enum value, so this constant
     * stands for no event.
     */
    VAR_USER_LINK_STATE_EVENT_NONE(0),
    /**
     * Values 1 to 5 mark the start of an outgoing request: single invite, batch invite, apply,
     * group invite and group apply.
     */
    VAR_USER_LINK_STATE_EVENT_START_REQUEST_INVITE(1),
    VAR_USER_LINK_STATE_EVENT_START_REQUEST_INVITE_BATCH(2),
    VAR_USER_LINK_STATE_EVENT_START_REQUEST_APPLY(3),
    VAR_USER_LINK_STATE_EVENT_START_REQUEST_INVITE_GROUP(4),
    VAR_USER_LINK_STATE_EVENT_START_REQUEST_APPLY_GROUP(5),
    /**
     * Values 6 to 10 report success for the same five requests in the same order, so start value n
     * pairs with success value n plus 5. For example, 3 (apply) pairs with 8 (apply success).
     */
    VAR_USER_LINK_STATE_EVENT_REQUEST_INVITE_SUCCESS(6),
    VAR_USER_LINK_STATE_EVENT_REQUEST_INVITE_BATCH_SUCCESS(7),
    VAR_USER_LINK_STATE_EVENT_REQUEST_APPLY_SUCCESS(8),
    VAR_USER_LINK_STATE_EVENT_REQUEST_INVITE_GROUP_SUCCESS(9),
    VAR_USER_LINK_STATE_EVENT_REQUEST_APPLY_GROUP_SUCCESS(10),
    /**
     * Values 11 to 15 are failures. They have no batch entry, and 12 is an out-of-room case for
     * invites, so the plus-5 pairing used for successes does not hold here.
     */
    VAR_USER_LINK_STATE_EVENT_REQUEST_INVITE_FAILED(11),
    VAR_USER_LINK_STATE_EVENT_REQUEST_INVITE_OUT_OF_ROOM(12),
    VAR_USER_LINK_STATE_EVENT_REQUEST_APPLY_FAILED(13),
    VAR_USER_LINK_STATE_EVENT_REQUEST_INVITE_GROUP_FAILED(14),
    VAR_USER_LINK_STATE_EVENT_REQUEST_APPLY_GROUP_FAILED(15),
    /**
     * Values 16 to 19 are incoming invite and apply messages, first single and then group.
     */
    VAR_USER_LINK_STATE_EVENT_RECEIVE_INVITE_MESSAGE(16),
    VAR_USER_LINK_STATE_EVENT_RECEIVE_APPLY_MESSAGE(17),
    VAR_USER_LINK_STATE_EVENT_RECEIVE_INVITE_GROUP_MESSAGE(18),
    VAR_USER_LINK_STATE_EVENT_RECEIVE_APPLY_GROUP_MESSAGE(19),
    /**
     * Values 20 to 23 report that a cancel request for invite, apply, group invite or group apply
     * succeeded.
     */
    VAR_USER_LINK_STATE_EVENT_REQUEST_CANCEL_INVITE_SUCCESS(20),
    VAR_USER_LINK_STATE_EVENT_REQUEST_CANCEL_APPLY_SUCCESS(21),
    VAR_USER_LINK_STATE_EVENT_REQUEST_CANCEL_INVITE_GROUP_SUCCESS(22),
    VAR_USER_LINK_STATE_EVENT_REQUEST_CANCEL_APPLY_GROUP_SUCCESS(23),
    /**
     * Values 24 to 27 report successful refusals, ordered as reply, reply group, permit, permit
     * group.
     */
    VAR_USER_LINK_STATE_EVENT_REQUEST_REPLY_REFUSE_SUCCESS(24),
    VAR_USER_LINK_STATE_EVENT_REQUEST_REPLY_GROUP_REFUSE_SUCCESS(25),
    VAR_USER_LINK_STATE_EVENT_REQUEST_PERMIT_REFUSE_SUCCESS(26),
    VAR_USER_LINK_STATE_EVENT_REQUEST_PERMIT_GROUP_REFUSE_SUCCESS(27),
    /**
     * Values 28 and 29 are incoming permit refusals. Values 30 to 33 are incoming cancellations,
     * and 34 and 35 are incoming reply refusals.
     */
    VAR_USER_LINK_STATE_EVENT_RECEIVE_PERMIT_REFUSE_MESSAGE(28),
    VAR_USER_LINK_STATE_EVENT_RECEIVE_PERMIT_GROUP_REFUSE_MESSAGE(29),
    VAR_USER_LINK_STATE_EVENT_RECEIVE_CANCEL_INVITE_MESSAGE(30),
    VAR_USER_LINK_STATE_EVENT_RECEIVE_CANCEL_APPLY_MESSAGE(31),
    VAR_USER_LINK_STATE_EVENT_RECEIVE_CANCEL_INVITE_GROUP_MESSAGE(32),
    VAR_USER_LINK_STATE_EVENT_RECEIVE_CANCEL_APPLY_GROUP_MESSAGE(33),
    VAR_USER_LINK_STATE_EVENT_RECEIVE_REPLY_REFUSE_MESSAGE(34),
    VAR_USER_LINK_STATE_EVENT_RECEIVE_REPLY_GROUP_REFUSE_MESSAGE(35),
    /**
     * Values 36 to 39 cover direct joins: 36 is this side's request succeeding, and 37 to 39 are
     * incoming direct-join messages for single, group and room. Value 40 is a user joining the
     * list.
     */
    VAR_USER_LINK_STATE_EVENT_REQUEST_JOIN_DIRECT_SUCCESS(36),
    VAR_USER_LINK_STATE_EVENT_RECEIVE_JOIN_DIRECT_MESSAGE(37),
    VAR_USER_LINK_STATE_EVENT_RECEIVE_JOIN_GROUP_DIRECT_MESSAGE(38),
    VAR_USER_LINK_STATE_EVENT_RECEIVE_JOIN_ROOM_DIRECT_MESSAGE(39),
    VAR_USER_LINK_STATE_EVENT_RECEIVE_LIST_CHANGE_USER_JOIN(40),
    /**
     * Values 41 to 44 are agree successes ordered reply, permit, reply group, permit group. This
     * differs from the refusal block's order, so match constants by name, not by offset.
     */
    VAR_USER_LINK_STATE_EVENT_REQUEST_REPLY_AGREE_SUCCESS(41),
    VAR_USER_LINK_STATE_EVENT_REQUEST_PERMIT_AGREE_SUCCESS(42),
    VAR_USER_LINK_STATE_EVENT_REQUEST_REPLY_GROUP_AGREE_SUCCESS(43),
    VAR_USER_LINK_STATE_EVENT_REQUEST_PERMIT_GROUP_AGREE_SUCCESS(44),
    /**
     * Values 45 to 48 are incoming agree messages, in the same reply/permit order as 41 to 44.
     */
    VAR_USER_LINK_STATE_EVENT_RECEIVE_REPLY_AGREE_MESSAGE(45),
    VAR_USER_LINK_STATE_EVENT_RECEIVE_PERMIT_AGREE_MESSAGE(46),
    VAR_USER_LINK_STATE_EVENT_RECEIVE_REPLY_GROUP_AGREE_MESSAGE(47),
    VAR_USER_LINK_STATE_EVENT_RECEIVE_PERMIT_GROUP_AGREE_MESSAGE(48),
    /**
     * Values 49 to 51 track remote media arrival: first video frame rendered, an audio frame
     * received, and a first frame that was already received.
     */
    VAR_USER_LINK_STATE_EVENT_RECEIVE_REMOTE_FIRST_FRAME_RENDER(49),
    VAR_USER_LINK_STATE_EVENT_RECEIVE_REMOTE_AUDIO_FRAME(50),
    VAR_USER_LINK_STATE_EVENT_ALREADY_RECEIVED_FIRST_FRAME(51),
    /**
     * Values 52 to 55 are departures: a leave message, a user leaving the list, a group leave
     * message and an RTC kick-out message.
     */
    VAR_USER_LINK_STATE_EVENT_RECEIVE_LEAVE_MESSAGE(52),
    VAR_USER_LINK_STATE_EVENT_RECEIVE_LIST_CHANGE_USER_LEAVE(53),
    VAR_USER_LINK_STATE_EVENT_RECEIVE_LEAVE_GROUP_MESSAGE(54),
    VAR_USER_LINK_STATE_EVENT_RECEIVE_RTC_KICK_OUT_MESSAGE(55),
    /**
     * Value 56 is the user FSM being deleted. Value 57, reset, is the highest value and the last
     * case in fromValue.
     */
    VAR_USER_LINK_STATE_EVENT_USER_FSM_DELETED(56),
    VAR_USER_LINK_STATE_EVENT_RESET(57);
    
    /**
     * Holds the wire integer for this constant, set once by the constructor. It is public and
     * final, so callers can read it directly or through getValue.
     */
    public final int value;

    /**
     * Static ProtoAdapter created once when the enum class initialises and shared for reading and
     * writing this enum type.
     */
    public static final ProtoAdapter<LinkUserStateEvent> ADAPTER = new ProtoEnumAdapter11();

    /**
     * Uses an explicit switch instead of indexing values(), so each wire integer maps to its
     * constant regardless of declaration order. For example, fromValue(12) returns
     * VAR_USER_LINK_STATE_EVENT_REQUEST_INVITE_OUT_OF_ROOM.
     */
    public static LinkUserStateEvent fromValue(int value) {
        switch (value) {
            case 0:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_NONE;
            case 1:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_START_REQUEST_INVITE;
            case 2:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_START_REQUEST_INVITE_BATCH;
            case 3:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_START_REQUEST_APPLY;
            case 4:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_START_REQUEST_INVITE_GROUP;
            case 5:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_START_REQUEST_APPLY_GROUP;
            case 6:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_INVITE_SUCCESS;
            case 7:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_INVITE_BATCH_SUCCESS;
            case 8:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_APPLY_SUCCESS;
            case 9:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_INVITE_GROUP_SUCCESS;
            case 10:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_APPLY_GROUP_SUCCESS;
            case 11:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_INVITE_FAILED;
            case 12:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_INVITE_OUT_OF_ROOM;
            case 13:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_APPLY_FAILED;
            case 14:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_INVITE_GROUP_FAILED;
            case 15:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_APPLY_GROUP_FAILED;
            case 16:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_INVITE_MESSAGE;
            case 17:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_APPLY_MESSAGE;
            case 18:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_INVITE_GROUP_MESSAGE;
            case 19:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_APPLY_GROUP_MESSAGE;
            case 20:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_CANCEL_INVITE_SUCCESS;
            case 21:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_CANCEL_APPLY_SUCCESS;
            case 22:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_CANCEL_INVITE_GROUP_SUCCESS;
            case 23:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_CANCEL_APPLY_GROUP_SUCCESS;
            case 24:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_REPLY_REFUSE_SUCCESS;
            case 25:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_REPLY_GROUP_REFUSE_SUCCESS;
            case 26:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_PERMIT_REFUSE_SUCCESS;
            case 27:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_PERMIT_GROUP_REFUSE_SUCCESS;
            case 28:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_PERMIT_REFUSE_MESSAGE;
            case 29:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_PERMIT_GROUP_REFUSE_MESSAGE;
            case 30:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_CANCEL_INVITE_MESSAGE;
            case 31:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_CANCEL_APPLY_MESSAGE;
            case 32:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_CANCEL_INVITE_GROUP_MESSAGE;
            case 33:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_CANCEL_APPLY_GROUP_MESSAGE;
            case 34:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_REPLY_REFUSE_MESSAGE;
            case 35:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_REPLY_GROUP_REFUSE_MESSAGE;
            // Cases follow the same numbering as the constant arguments. A new constant needs a
            // matching case here, or fromValue returns null for its value.
            case 36:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_JOIN_DIRECT_SUCCESS;
            case 37:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_JOIN_DIRECT_MESSAGE;
            case 38:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_JOIN_GROUP_DIRECT_MESSAGE;
            case 39:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_JOIN_ROOM_DIRECT_MESSAGE;
            case 40:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_LIST_CHANGE_USER_JOIN;
            case 41:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_REPLY_AGREE_SUCCESS;
            case 42:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_PERMIT_AGREE_SUCCESS;
            case 43:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_REPLY_GROUP_AGREE_SUCCESS;
            case 44:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_REQUEST_PERMIT_GROUP_AGREE_SUCCESS;
            case 45:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_REPLY_AGREE_MESSAGE;
            case 46:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_PERMIT_AGREE_MESSAGE;
            case 47:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_REPLY_GROUP_AGREE_MESSAGE;
            case 48:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_PERMIT_GROUP_AGREE_MESSAGE;
            case 49:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_REMOTE_FIRST_FRAME_RENDER;
            case 50:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_REMOTE_AUDIO_FRAME;
            case 51:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_ALREADY_RECEIVED_FIRST_FRAME;
            case 52:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_LEAVE_MESSAGE;
            case 53:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_LIST_CHANGE_USER_LEAVE;
            case 54:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_LEAVE_GROUP_MESSAGE;
            case 55:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RECEIVE_RTC_KICK_OUT_MESSAGE;
            case 56:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_USER_FSM_DELETED;
            case 57:
                return LinkUserStateEvent.VAR_USER_LINK_STATE_EVENT_RESET;
            // Any integer outside 0 to 57, including negatives and numbers this enum does not
            // list, returns null, so callers must check for null. Wire's EnumAdapter reports a
            // null lookup as an unknown enum constant.
            default:
                return null;
        }
    }

    /**
     * Implements WireEnum.getValue, which Wire calls to get the integer written for this constant.
     * For example, VAR_USER_LINK_STATE_EVENT_RESET encodes as 57.
     */
    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    /**
     * Enum constructors are implicitly private, and each constant passes its wire value here. No
     * uniqueness check exists, so a repeated number would make fromValue return only one of the
     * constants sharing it.
     */
    private LinkUserStateEvent(int value2) {
        this.value = value2;
    }
}
