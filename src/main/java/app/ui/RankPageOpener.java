/*
 * Builds a hybrid-container URI for a rank page and opens it as a panel aligned and anchored to
 * the bottom-end. The schema comes from the rank tabs, the size from the screen dimension and
 * layout orientation, and the room, anchor and user ids from the data channel. When no schema is
 * found, nothing opens.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.browser.IHybridContainerService;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.rank.model.RankTabInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

public final class RankPageOpener {
    public static final void openRankPage(Context context, DataChannel dataChannel, List<RankTabInfo> list) {
        String str = "";
        // Every tab is looked up for the dialog scene, and a later non-null schema overwrites an
        // earlier one, so the last tab with a schema wins. A null or empty list leaves the string
        // empty.
        if (list != null) {
            for (RankTabInfo rankTabInfo : list) {
                String schema = RankSchemaLookup.getSchema(rankTabInfo.rankType, RankScene2.RANK_DIALOG.getScene());
                if (schema != null) {
                    str = schema;
                }
            }
        }
        if (str.length() == 0) {
            return;
        }
        Boolean vertical;
        int i;
        // Height is 622dp unless the channel reports a layout that is explicitly not vertical. In
        // that case it is the screen dimension in dp. A missing channel or value keeps 622.
        if (dataChannel != null && (vertical = (Boolean) dataChannel.cd0(VerticalLayoutChannel.class)) != null && !vertical) {
            i = (int) DisplayUtils3.px2dp(ScreenDimensionUtils.getScreenDimension(context));
        } else {
            i = 622;
        }
        // Width is always the screen dimension converted to dp.
        int px2dp = (int) DisplayUtils3.px2dp(ScreenDimensionUtils.getScreenDimension(context));
        SchemaBuilder4 newBuilder = SchemaBuilderFactory.create(str);
        long j2 = 0L;
        Room room;
        long roomId;
        // Without a channel or room, room_id and anchor_id are sent as 0.
        if (dataChannel != null && (room = (Room) dataChannel.cd0(RoomChannel.class)) != null) {
            roomId = room.getId();
        } else {
            roomId = 0L;
        }
        newBuilder.addQueryParam("room_id", String.valueOf(roomId));
        Room room2;
        long ownerUserId;
        if (dataChannel != null && (room2 = (Room) dataChannel.cd0(RoomChannel.class)) != null) {
            ownerUserId = room2.getOwnerUserId();
        } else {
            ownerUserId = 0L;
        }
        newBuilder.addQueryParam("anchor_id", String.valueOf(ownerUserId));
        if (dataChannel != null) {
            // user_id is 0 when there is no channel or no current user in it.
            CurrentUser2 currentUser = (CurrentUser2) dataChannel.cd0(InviteDataLiveData.class);
            if (currentUser != null) {
                j2 = currentUser.getId();
            }
        }
        newBuilder.addQueryParam("user_id", String.valueOf(j2));
        SizeUnit sizeUnit = SizeUnit.DP;
        newBuilder.setHeight(i, sizeUnit);
        newBuilder.setWidth(px2dp, sizeUnit);
        // An 8dp margin keeps the panel off the bottom-end edges it is anchored to.
        newBuilder.setMargin(8, sizeUnit);
        newBuilder.setVerticalAlignment("bottom");
        newBuilder.setVerticalAnchor("bottom");
        newBuilder.setHorizontalAlignment("end");
        newBuilder.setHorizontalAnchor("end");
        String uri = newBuilder.build().toString();
        // The open step is skipped for a null context.
        if (context != null) {
            HybridContainerHelper.open(ServiceLocator26.getService(IHybridContainerService.class), context, uri);
        }
    }
}
