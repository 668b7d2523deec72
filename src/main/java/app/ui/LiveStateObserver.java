/*
 * When a match gift tray state event reports END and the video resolver of BottomSectionSpec holds
 * a cross-room link event, re-resolves that event with the flags true, true, false and the host's
 * extra spacing, then re-resolves the host constraint.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.event.MatchGiftTrayStateEvent;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class LiveStateObserver extends DataChannelSceneObserver<MatchGiftTrayStateEvent, GiftTrayStateEvent> {
    public final BottomSectionSpec host;

    public LiveStateObserver(BottomSectionSpec owner) {
        super(true);
        this.host = owner;
    }

    @Override
    public final Class<MatchGiftTrayStateEvent> getType() {
        return MatchGiftTrayStateEvent.class;
    }

    @Override
    public final void onEvent(LayeredElementContext context, ConstraintProperty props, GiftTrayStateEvent event) {
        // Other states, or no stored link event, leave the layout unchanged.
        if (event.state == GiftTrayStateType.END && host.videoResolver.linkEvent != null) {
            host.videoResolver.resolveLinkCrossRoomEvent(host.videoResolver.linkEvent, true, true, false, host.extraSpacing);
            host.resolveConstraint(props, null, null);
        }
    }
}
