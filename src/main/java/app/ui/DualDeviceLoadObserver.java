/*
 * Places an element when a GameDualDeviceLoadFullVideoEvent arrives. The first event fills the
 * shared ElementHolder with a DualDevicePlacement built from the widget context. That event and
 * every later one call its applyConstraints, so the screen metrics it captures are read once and
 * reused.
 */
package app.ui;

import com.bytedance.android.live.room.GameDualDeviceLoadFullVideoEvent;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class DualDeviceLoadObserver extends DataChannelSceneObserver {
    public final ElementHolder<DualDevicePlacement> holder;
    public final LiveRoomWidgetContext widgetContext;

    public DualDeviceLoadObserver(ElementHolder<DualDevicePlacement> holder, LiveRoomWidgetContext widgetContext) {
        super(true);
        this.holder = holder;
        this.widgetContext = widgetContext;
    }

    @Override
    public Class<GameDualDeviceLoadFullVideoEvent> getType() {
        return GameDualDeviceLoadFullVideoEvent.class;
    }

    @Override
    public void onEvent(LayeredElementContext leCtx, ConstraintProperty property, Object o) {
        // Creation is lazy: the holder stays empty until the first event, and the event payload
        // itself is never used.
        DualDevicePlacement p = holder.element;
        if (p == null) {
            p = new DualDevicePlacement(widgetContext);
            holder.element = p;
        }
        if (p != null) {
            p.applyConstraints(leCtx, property);
        }
    }
}
