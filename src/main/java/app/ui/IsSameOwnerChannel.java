/*
 * A params channel for the anchor setting. It yields true when a room info object's userId equals
 * its timestamp field, with both compared as primitive longs.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.RoomBaseInfoParamsChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class IsSameOwnerChannel extends ParamsChannel {
    public IsSameOwnerChannel(DataChannel dataChannel) {
        super(dataChannel, IsAnchorKey.INSTANCE, RoomBaseInfoParamsChannel.class);
    }

    @Override
    public final Object transform(Object obj) {
        RoomInfo6 roomInfo = (RoomInfo6) obj;
        return Boolean.valueOf(roomInfo.userId == roomInfo.timestamp);
    }
}
