/*
 * Reacts to the multi-co-host follow guide being shown or hidden. It re-resolves the stored
 * cross-room link event on the video resolver of BottomSectionSpec, then re-resolves the host
 * constraint.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.MultiCoHostFollowGuideEvent;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class PublicScreenObserver extends DataChannelSceneObserver<MultiCoHostFollowGuideEvent, Boolean> {
    public final BottomSectionSpec host;

    public PublicScreenObserver(BottomSectionSpec owner) {
        super(true);
        this.host = owner;
    }

    @Override
    public final Class<MultiCoHostFollowGuideEvent> getType() {
        return MultiCoHostFollowGuideEvent.class;
    }

    @Override
    public final void onEvent(LayeredElementContext context, ConstraintProperty props, Boolean show) {
        boolean isShown = show;
        // With no stored link event there is nothing to re-resolve, so the event is dropped.
        if (host.videoResolver.linkEvent != null) {
            // Shown passes true for all three flags; hidden passes false, the live co-host state
            // and false, as the dismiss path does.
            if (isShown) {
                host.videoResolver.resolveLinkCrossRoomEvent(host.videoResolver.linkEvent, true, true, true, host.extraSpacing);
            } else {
                host.videoResolver.resolveLinkCrossRoomEvent(host.videoResolver.linkEvent, false, BottomSectionSpec.isCoHostActive(), false, host.extraSpacing);
            }
            host.resolveConstraint(props, null, null);
        }
    }
}
