/*
 * Shows or hides an element on cross-room link state changes through bit 16 of the owner's
 * hiddenMask. State 1 passes the property and bit 16 to owner.applyVisibility, state 0 sets
 * visibility 4 itself, and other states are ignored.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class CrossRoomStateObserver extends DataChannelSceneObserver {
    public final LiveRoomWidgetBase owner;

    public CrossRoomStateObserver(LiveRoomWidgetBase owner) {
        super(true);
        this.owner = owner;
    }

    @Override
    public Class<LinkCrossRoomStateChangeEvent> getType() {
        return LinkCrossRoomStateChangeEvent.class;
    }

    @Override
    public void onEvent(LayeredElementContext leCtx, ConstraintProperty property, Object evt) {
        int state = ((ErrorEvent4) evt).state;
        if (state == 1) {
            owner.applyVisibility(property, 16);
        } else if (state == 0) {
            // ORs the bit in, so bits already in the mask stay set.
            owner.hiddenMask |= 16;
            property.visibility(4);
        }
    }
}
