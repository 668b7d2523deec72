/*
 * Answers ranking queries from the room held in the data channel, with no network call. The room
 * is read once in the constructor, so later changes to the channel's room are not seen here.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdkapi.depend.model.live.EcomRankInfo;
import com.bytedance.android.livesdkapi.depend.model.live.OnlineAudience;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class LocalAudienceRankingDataSource
implements RoomAudienceRankingSource {
    public final Room room;

    public LocalAudienceRankingDataSource(DataChannel object) {
        // The channel may hold no room, so this field can be null; both getters check for that.
        this.room = (Room)object.get(RoomChannel.class);
    }

    @Override
    public final EcomRankInfo getEcomRankInfo() {
        Logger.info("LocalAudienceRankingDataSourceImpl", "getTopBuyerRankingDataFromRoom");
        Room room = this.room;
        // Returns null when there is no room or the room carries no buyer ranking info.
        EcomRankInfo ecomRankInfo = room != null ? room.ecomRankInfo : null;
        return ecomRankInfo;
    }

    @Override
    public final OnlineAudience getOnlineAudience() {
        Logger.info("LocalAudienceRankingDataSourceImpl", "getTopViewerRankingDataFromRoom");
        Room room = this.room;
        // Returns null when there is no room or the room carries no online audience.
        OnlineAudience onlineAudience = room != null ? room.onlineAudience : null;
        return onlineAudience;
    }
}
