/*
 * Passes each cross-room link event to LinkLayoutConnectorAlt.applyLinkLayout together with the
 * data channel and property, with null as the layout-event argument. MultiLiveRtcLayoutObserver
 * calls the same method the other way round, passing a layout event and null for the cross-room
 * event.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

/**
 * 对跨房布局的扫描
 */
public final class CrossRoomStateObserver3 extends DataChannelSceneObserver<LinkCrossRoomStateChangeEvent, CrossRoomLinkEvent> {


    public CrossRoomStateObserver3() {
        super(true);
    }

    @Override
    public void onEvent(@NonNull LayeredElementContext context,
                        @NonNull ConstraintProperty property,
                        CrossRoomLinkEvent event) {
        LinkLayoutConnectorAlt.applyLinkLayout(context.getDataChannel(), property,null,event);
    }

    @Override
    public Class<LinkCrossRoomStateChangeEvent> getType() {
        return LinkCrossRoomStateChangeEvent.class;
    }
}
