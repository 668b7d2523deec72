/*
 * On a video orientation change, passes the orientation to the video resolver of
 * BottomSectionSpec, then re-resolves the host constraint with no scene state and no layout.
 */
package app.ui;

import com.bytedance.android.live.room.VideoOrientationChangeChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class PinObserver extends DataChannelSceneObserver<VideoOrientationChangeChannel, OrientationEvent> {
    public final BottomSectionSpec host;

    public PinObserver(BottomSectionSpec owner) {
        super(true);
        this.host = owner;
    }

    @Override
    public final Class<VideoOrientationChangeChannel> getType() {
        return VideoOrientationChangeChannel.class;
    }

    @Override
    public final void onEvent(LayeredElementContext context, ConstraintProperty props, OrientationEvent orientation) {
        host.videoResolver.handleOrientation(orientation);
        // The order matters: the resolver receives the orientation before the constraint is
        // resolved.
        host.resolveConstraint(props, null, null);
    }
}
