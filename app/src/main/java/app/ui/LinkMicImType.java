/*
 * Defines the message types for link-mic IM signalling as a Wire protobuf enum, pairing each
 * constant with the integer that is sent on the wire. Encoding reads the number through getValue,
 * and a raw number is turned back into a constant through fromValue. ADAPTER holds one shared
 * ProtoAdapter instance for this type, which Wire code uses for this enum.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicImType implements WireEnum {
    /**
     * Numbers run from 0 to 24 with no gaps, and each constant's number equals its declaration
     * position. The numbers are part of the wire format, so changing an existing one changes how
     * stored or received messages decode.
     */
    VAR_LINK_MIC_IM_TYPE_UNKNOWN(0),
    VAR_LINK_MIC_IM_TYPE_CREATE_CHANNEL(1),
    VAR_LINK_MIC_IM_TYPE_FINISH_CHANNEL(2),
    VAR_LINK_MIC_IM_TYPE_INVITE(3),
    VAR_LINK_MIC_IM_TYPE_CANCEL_INVITE(4),
    VAR_LINK_MIC_IM_TYPE_REPLY(5),
    VAR_LINK_MIC_IM_TYPE_APPLY(6),
    VAR_LINK_MIC_IM_TYPE_CANCEL_APPLY(7),
    VAR_LINK_MIC_IM_TYPE_PERMIT(8),
    VAR_LINK_MIC_IM_TYPE_LEAVE(9),
    VAR_LINK_MIC_IM_TYPE_KICKOUT(10),
    VAR_LINK_MIC_IM_TYPE_LIST_CHANGE(11),
    VAR_LINK_MIC_IM_TYPE_JOIN_DIRECT(12),
    VAR_LINK_MIC_IM_TYPE_LINK_STATE(13),
    VAR_LINK_MIC_IM_TYPE_INVITE_GROUP(14),
    VAR_LINK_MIC_IM_TYPE_CANCEL_INVITE_GROUP(15),
    VAR_LINK_MIC_IM_TYPE_REPLY_GROUP(16),
    VAR_LINK_MIC_IM_TYPE_APPLY_GROUP(17),
    VAR_LINK_MIC_IM_TYPE_CANCEL_APPLY_GROUP(18),
    VAR_LINK_MIC_IM_TYPE_PERMIT_GROUP(19),
    VAR_LINK_MIC_IM_TYPE_LEAVE_GROUP(20),
    VAR_LINK_MIC_IM_TYPE_GROUP_LIST_CHANGE(21),
    VAR_LINK_MIC_IM_TYPE_P_TO_P_GROUP_LIST_CHANGE(22),
    VAR_LINK_MIC_IM_TYPE_JOIN_GROUP_DIRECT(23),
    VAR_LINK_MIC_IM_TYPE_JOIN_ROOM_DIRECT(24);

    /**
     * Created once when the enum class initialises, and shared by every caller.
     */
    public static final ProtoAdapter<LinkMicImType> ADAPTER = new LinkMicImTypeAdapter();

    public final int value;

    /**
     * Maps a wire number back to its constant by explicit case rather than by ordinal, so the
     * numbering stays correct even if constants are reordered. A new constant needs a case here as
     * well as in its constructor argument.
     */
    public static LinkMicImType fromValue(int value) {
        switch(value) {
            case 0: return VAR_LINK_MIC_IM_TYPE_UNKNOWN;
            case 1: return VAR_LINK_MIC_IM_TYPE_CREATE_CHANNEL;
            case 2: return VAR_LINK_MIC_IM_TYPE_FINISH_CHANNEL;
            case 3: return VAR_LINK_MIC_IM_TYPE_INVITE;
            case 4: return VAR_LINK_MIC_IM_TYPE_CANCEL_INVITE;
            case 5: return VAR_LINK_MIC_IM_TYPE_REPLY;
            case 6: return VAR_LINK_MIC_IM_TYPE_APPLY;
            case 7: return VAR_LINK_MIC_IM_TYPE_CANCEL_APPLY;
            case 8: return VAR_LINK_MIC_IM_TYPE_PERMIT;
            case 9: return VAR_LINK_MIC_IM_TYPE_LEAVE;
            case 10: return VAR_LINK_MIC_IM_TYPE_KICKOUT;
            case 11: return VAR_LINK_MIC_IM_TYPE_LIST_CHANGE;
            case 12: return VAR_LINK_MIC_IM_TYPE_JOIN_DIRECT;
            case 13: return VAR_LINK_MIC_IM_TYPE_LINK_STATE;
            case 14: return VAR_LINK_MIC_IM_TYPE_INVITE_GROUP;
            case 15: return VAR_LINK_MIC_IM_TYPE_CANCEL_INVITE_GROUP;
            case 16: return VAR_LINK_MIC_IM_TYPE_REPLY_GROUP;
            case 17: return VAR_LINK_MIC_IM_TYPE_APPLY_GROUP;
            case 18: return VAR_LINK_MIC_IM_TYPE_CANCEL_APPLY_GROUP;
            case 19: return VAR_LINK_MIC_IM_TYPE_PERMIT_GROUP;
            case 20: return VAR_LINK_MIC_IM_TYPE_LEAVE_GROUP;
            case 21: return VAR_LINK_MIC_IM_TYPE_GROUP_LIST_CHANGE;
            case 22: return VAR_LINK_MIC_IM_TYPE_P_TO_P_GROUP_LIST_CHANGE;
            case 23: return VAR_LINK_MIC_IM_TYPE_JOIN_GROUP_DIRECT;
            case 24: return VAR_LINK_MIC_IM_TYPE_JOIN_ROOM_DIRECT;
            // Any number outside 0..24, such as 25 or -1, yields null rather than an exception, so
            // callers must check for null.
            default: return null;
        }
    }

    private LinkMicImType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
