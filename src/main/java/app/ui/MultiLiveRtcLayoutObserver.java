/*
 * Forwards each multi-live RTC layout event to LinkLayoutConnectorAlt.applyLinkLayout with the
 * data channel and property, passing null for the cross-room event. CrossRoomStateObserver3 calls
 * the same method with a cross-room event and null for the layout event.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

/**
 * 多人连线布局变化时更新连线布局
 */
public final class MultiLiveRtcLayoutObserver extends DataChannelSceneObserver<MultiLiveRTCLayoutChannel, LayoutEvent2> {

    public MultiLiveRtcLayoutObserver() {
        super(true);
    }

    @Override
    public void onEvent(@NonNull LayeredElementContext context,
                        @NonNull ConstraintProperty property,
                        LayoutEvent2 event) {
        LinkLayoutConnectorAlt.applyLinkLayout(context.getDataChannel(), property, event, null);
    }

    @Override
    public Class<MultiLiveRTCLayoutChannel> getType() {
        return MultiLiveRTCLayoutChannel.class;
    }
}
