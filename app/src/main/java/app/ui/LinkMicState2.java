/*
 * Link-mic connection states numbered 0 to 9 for protobuf. They cover waiting for or receiving an
 * invite or an apply, linked, joining and joined channel, finish, and waiting to join.
 * WAIT_JOIN_CHANNEL is numbered 9, after FINISH at 8. ADAPTER encodes through getValue and decodes
 * through fromValue.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicState2 implements WireEnum {
    VAR_LINK_MIC_LINK_STATE_IDEL(0),
    VAR_LINK_MIC_LINK_STATE_WAITING_FOR_INVITE_REPLY(1),
    VAR_LINK_MIC_LINK_STATE_WAITING_FOR_APPLY_REPLY(2),
    VAR_LINK_MIC_LINK_STATE_RECEIVE_APPLY(3),
    VAR_LINK_MIC_LINK_STATE_RECEIVE_INVITATION(4),
    VAR_LINK_MIC_LINK_STATE_LINKED(5),
    VAR_LINK_MIC_LINK_STATE_JOINING_CHANNEL(6),
    VAR_LINK_MIC_LINK_STATE_JOINED_CHANNEL(7),
    VAR_LINK_MIC_LINK_STATE_FINISH(8),
    VAR_LINK_MIC_LINK_STATE_WAIT_JOIN_CHANNEL(9);

    public static final ProtoAdapter<LinkMicState2> ADAPTER = new LinkMicStateAdapter();
    public final int value;

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * The switch maps 0 through 9 to their constants; 6 gives JOINING_CHANNEL, and any other
     * number returns null instead of falling back to IDEL.
     */
    public static LinkMicState2 fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_LINK_MIC_LINK_STATE_IDEL;
            case 1:
                return VAR_LINK_MIC_LINK_STATE_WAITING_FOR_INVITE_REPLY;
            case 2:
                return VAR_LINK_MIC_LINK_STATE_WAITING_FOR_APPLY_REPLY;
            case 3:
                return VAR_LINK_MIC_LINK_STATE_RECEIVE_APPLY;
            case 4:
                return VAR_LINK_MIC_LINK_STATE_RECEIVE_INVITATION;
            case 5:
                return VAR_LINK_MIC_LINK_STATE_LINKED;
            case 6:
                return VAR_LINK_MIC_LINK_STATE_JOINING_CHANNEL;
            case 7:
                return VAR_LINK_MIC_LINK_STATE_JOINED_CHANNEL;
            case 8:
                return VAR_LINK_MIC_LINK_STATE_FINISH;
            case 9:
                return VAR_LINK_MIC_LINK_STATE_WAIT_JOIN_CHANNEL;
            default:
                return null;
        }
    }

    private LinkMicState2(int value) {
        this.value = value;
    }
}
