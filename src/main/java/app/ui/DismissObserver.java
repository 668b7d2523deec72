/*
 * When the play container height changes and a cross-room link event is stored, re-resolves that
 * event on BottomSectionSpec's video resolver with the current co-host state and the host's extra
 * spacing, then re-resolves the host constraint.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LivePlayContainerViewHeightChangedEvent;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class DismissObserver extends DataChannelSceneObserver<LivePlayContainerViewHeightChangedEvent, Integer> {
    public final BottomSectionSpec host;

    public DismissObserver(BottomSectionSpec owner) {
        super(true);
        this.host = owner;
    }

    @Override
    public final Class<LivePlayContainerViewHeightChangedEvent> getType() {
        return LivePlayContainerViewHeightChangedEvent.class;
    }

    @Override
    public final void onEvent(LayeredElementContext context, ConstraintProperty props, Integer height) {
        // Without a stored link event, the height change is ignored.
        if (host.videoResolver.linkEvent != null) {
            host.videoResolver.resolveLinkCrossRoomEvent(host.videoResolver.linkEvent, false, BottomSectionSpec.isCoHostActive(), false, host.extraSpacing);
            host.resolveConstraint(props, null, null);
        }
    }
}
