/*
 * A params channel tied to the room-id setting. It turns a room info object into its roomId, boxed
 * as a Long.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.RoomBaseInfoParamsChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class RoomIdChannel extends ParamsChannel {
    public RoomIdChannel(DataChannel dataChannel) {
        super(dataChannel, RoomIdKey.INSTANCE, RoomBaseInfoParamsChannel.class);
    }

    @Override
    public final Object transform(Object obj) {
        return Long.valueOf(((RoomInfo6) obj).roomId);
    }
}
