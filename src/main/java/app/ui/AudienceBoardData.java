/*
 * Immutable props for the audience decoration assem, holding a room id, a board type and a data
 * channel for later readers.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class AudienceBoardData implements AssemProps {
    /**
     * BoardStateInitializer fills this from LiveUtilsKt.getChannelId of the widget's data channel.
     */
    public final long roomId;

    public final BoardType boardType;
    public final DataChannel channel;


    /**
     * @param roomId 房间id
     * @param boardType 板子类型
     * @param channel PcsAudienceDecorationWidget.dataChannel
     */
    public AudienceBoardData(long roomId, BoardType boardType, DataChannel channel) {
        this.roomId = roomId;
        this.boardType = boardType;
        this.channel = channel;
    }
}
