/*
 * Recomputes the element's link constraint when the cross-room link state changes. It passes the
 * new event directly and leaves the RTC layout null, so LinkLayoutConnector reads the layout from
 * the data channel.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class CrossRoomStateObserver extends DataChannelSceneObserver {
    public CrossRoomStateObserver() {
        super(true);
    }

    @Override
    public final Class<LinkCrossRoomStateChangeEvent> getType() {
        return LinkCrossRoomStateChangeEvent.class;
    }

    @Override
    public final void onEvent(LayeredElementContext holder, ConstraintProperty property, Object event) {
        // A payload of any other type throws ClassCastException.
        CrossRoomLinkEvent crossRoomEvent = (CrossRoomLinkEvent) event;
        LinkLayoutConnector.applyLinkLayout(holder.getDataChannel(), property, null, crossRoomEvent);
    }
}
