/*
 * When a match gift tray state event reports END and the guideline state already holds a
 * cross-room link event, re-resolves that stored event with the flags true, true, false and zero
 * spacing, then reapplies the guideline.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.event.MatchGiftTrayStateEvent;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class InsetObserver extends DataChannelSceneObserver<MatchGiftTrayStateEvent, GiftTrayStateEvent> {
    public final BottomGuidelineSpec host;

    public InsetObserver(BottomGuidelineSpec owner) {
        super(true);
        this.host = owner;
    }

    @Override
    public final Class<MatchGiftTrayStateEvent> getType() {
        return MatchGiftTrayStateEvent.class;
    }

    @Override
    public final void onEvent(LayeredElementContext context, ConstraintProperty props, GiftTrayStateEvent event) {
        // Other states, or no stored link event, leave the guideline unchanged.
        if (event.state == GiftTrayStateType.END && host.guidelineState.linkEvent != null) {
            host.guidelineState.resolveLinkCrossRoomEvent(host.guidelineState.linkEvent, true, true, false, 0);
            host.applyGuideline(props);
        }
    }
}
