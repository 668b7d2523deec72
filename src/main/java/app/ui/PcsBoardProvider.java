/*
 * Reports show and click use of the secondary decoration board under one event name, telling them
 * apart by action_type. Both methods stop unless the config has a data channel with a positive
 * channel id. They then record user, anchor and room ids, the board's extra params, and a user
 * type of anchor in the broadcast scene or audience otherwise.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import webcast.data.host_board.HostBoard;

public final class PcsBoardProvider implements BoardProvider {
    @Override // app.ui.BoardProvider
    public void reportShow(HostBoard board, BillboardConfig config) {
        DataChannel dataChannel = config.dataChannel;
        if (dataChannel != null) {
            long channelId = LiveUtilsKt.getChannelId(dataChannel);
            // Ids of zero or below send nothing; e.g. a channel id of 0 returns before the event
            // is built.
            if (channelId <= 0) {
                return;
            }
            EventLogBuilder newBuilder = LiveEventFactory.createEvent("livesdk_decoration_secondary_board_use");
            newBuilder.putValue(UserService.getInstance().user().getCurrentUserId(), "user_id");
            DataChannel dataChannel2 = config.dataChannel;
            newBuilder.putValue(dataChannel2 != null ? Long.valueOf(LiveUtilsKt.getAnchorUserId(dataChannel2)) : null, "anchor_id");
            newBuilder.putValue(channelId, "room_id");
            // The board's params bytes are handed over raw; decoding is left to
            // BoardExtrasApplier.
            BoardExtrasApplier.applyExtras(newBuilder, board.paramsData);
            newBuilder.putValue(config.scene == BillboardScene.BROADCAST ? "anchor" : "audience", "user_type");
            newBuilder.putValue("show", "action_type");
            newBuilder.send();
        }
    }

    @Override // app.ui.BoardProvider
    public void reportClick(String action, HostBoard board, BillboardConfig config) {
        DataChannel dataChannel = config.dataChannel;
        if (dataChannel != null) {
            long channelId = LiveUtilsKt.getChannelId(dataChannel);
            if (channelId <= 0) {
                return;
            }
            EventLogBuilder newBuilder = LiveEventFactory.createEvent("livesdk_decoration_secondary_board_use");
            newBuilder.putValue(UserService.getInstance().user().getCurrentUserId(), "user_id");
            DataChannel dataChannel2 = config.dataChannel;
            newBuilder.putValue(dataChannel2 != null ? Long.valueOf(LiveUtilsKt.getAnchorUserId(dataChannel2)) : null, "anchor_id");
            newBuilder.putValue(channelId, "room_id");
            BoardExtrasApplier.applyExtras(newBuilder, board.paramsData);
            newBuilder.putValue(config.scene == BillboardScene.BROADCAST ? "anchor" : "audience", "user_type");
            // Click reuses the show path, and action_type is whatever label the caller passes in
            // place of show.
            newBuilder.putValue(action, "action_type");
            newBuilder.send();
        }
    }
}
