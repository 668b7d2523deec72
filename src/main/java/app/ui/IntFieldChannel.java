/*
 * A params channel tied to the room-type setting. It maps a room info object to its int level
 * field, boxed.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.RoomBaseInfoParamsChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class IntFieldChannel extends ParamsChannel {
    public IntFieldChannel(DataChannel dataChannel) {
        super(dataChannel, RoomTypeKey.INSTANCE, RoomBaseInfoParamsChannel.class);
    }

    @Override
    public final Object transform(Object obj) {
        return Integer.valueOf(((RoomInfo6) obj).level);
    }
}
