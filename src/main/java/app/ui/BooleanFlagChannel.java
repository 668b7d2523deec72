/*
 * A params channel that feeds the is_ecom setting from room base info. It reduces each room info
 * object to its boxed ecom flag.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.RoomBaseInfoParamsChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class BooleanFlagChannel extends ParamsChannel {
    public BooleanFlagChannel(DataChannel dataChannel) {
        super(dataChannel, IsEcomKey.INSTANCE, RoomBaseInfoParamsChannel.class);
    }

    @Override
    public final Object transform(Object obj) {
        return Boolean.valueOf(((RoomInfo6) obj).isEcom);
    }
}
