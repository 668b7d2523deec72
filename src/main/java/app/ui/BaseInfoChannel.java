/*
 * A params channel that binds the device-id setting to the room base info channel. It reads values
 * from a request's baseInfo map and reduces a room info object to its label string.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.RoomBaseInfoParamsChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import alrelin.api.epiphron.UploadFeatureRequest;

public final class BaseInfoChannel extends ParamsChannel {
    public BaseInfoChannel(DataChannel dataChannel) {
        super(dataChannel, DeviceIdSetting.INSTANCE, RoomBaseInfoParamsChannel.class);
    }

    @Override
    public final Map<String, String> extractValue(UploadFeatureRequest uploadFeatureRequest) {
        return uploadFeatureRequest.baseInfo;
    }

    @Override
    public final Object transform(Object obj) {
        // Any argument that is not a RoomInfo6 raises ClassCastException.
        return ((RoomInfo6) obj).label;
    }
}
