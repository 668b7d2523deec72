/*
 * Gives each reason a link-mic channel ended a stable protobuf number from 0 to 8, with 0 as the
 * unknown reason. getValue supplies the number when encoding. fromValue, reached through ADAPTER
 * while decoding, turns a number back into its constant. The numbers passed to the constructor are
 * what goes over the wire, so they must not change.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum LinkMicFinishChannelReason implements WireEnum {
    VAR_LINK_MIC_FINISH_CHANNEL_REASON_UNKNOWN(0),
    VAR_LINK_MIC_FINISH_CHANNEL_REASON_ANCHOR_TRIGGER(1),
    VAR_LINK_MIC_FINISH_CHANNEL_REASON_M_SEQ_START(2),
    VAR_LINK_MIC_FINISH_CHANNEL_REASON_ANCHOR_MIC_INTERRUPT(3),
    VAR_LINK_MIC_FINISH_CHANNEL_REASON_CLOSE_LIVE_ROOM(4),
    VAR_LINK_MIC_FINISH_CHANNEL_REASON_RESUME_LIVE_FINISH(5),
    VAR_LINK_MIC_FINISH_CHANNEL_REASON_BLOCK_MESSAGE(6),
    VAR_LINK_MIC_FINISH_CHANNEL_REASON_LIVE_STREAM_ERROR(7),
    VAR_LINK_MIC_FINISH_CHANNEL_REASON_PUNISH_CENTER_IM(8);

    public static final ProtoAdapter<LinkMicFinishChannelReason> ADAPTER = new LinkMicFinishChannelReasonAdapter();
    /**
     * Protobuf number fixed for each constant by the constructor; it is separate from the ordinal,
     * though here the two match.
     */
    public final int value;

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Switch on the raw number: 4 returns CLOSE_LIVE_ROOM, while 9 or any negative number falls to
     * default and returns null instead of throwing.
     */
    public static LinkMicFinishChannelReason fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_LINK_MIC_FINISH_CHANNEL_REASON_UNKNOWN;
            case 1:
                return VAR_LINK_MIC_FINISH_CHANNEL_REASON_ANCHOR_TRIGGER;
            case 2:
                return VAR_LINK_MIC_FINISH_CHANNEL_REASON_M_SEQ_START;
            case 3:
                return VAR_LINK_MIC_FINISH_CHANNEL_REASON_ANCHOR_MIC_INTERRUPT;
            case 4:
                return VAR_LINK_MIC_FINISH_CHANNEL_REASON_CLOSE_LIVE_ROOM;
            case 5:
                return VAR_LINK_MIC_FINISH_CHANNEL_REASON_RESUME_LIVE_FINISH;
            case 6:
                return VAR_LINK_MIC_FINISH_CHANNEL_REASON_BLOCK_MESSAGE;
            case 7:
                return VAR_LINK_MIC_FINISH_CHANNEL_REASON_LIVE_STREAM_ERROR;
            case 8:
                return VAR_LINK_MIC_FINISH_CHANNEL_REASON_PUNISH_CENTER_IM;
            default:
                return null;
        }
    }

    private LinkMicFinishChannelReason(int value) {
        this.value = value;
    }
}
