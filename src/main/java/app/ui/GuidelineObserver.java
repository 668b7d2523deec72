/*
 * On a video orientation change, hands the new orientation to the guideline state of
 * BottomGuidelineSpec, then reapplies the guideline to the constraint properties. The state is
 * updated first, so applyGuideline runs after it.
 */
package app.ui;

import com.bytedance.android.live.room.VideoOrientationChangeChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class GuidelineObserver extends DataChannelSceneObserver<VideoOrientationChangeChannel, OrientationEvent> {
    public final BottomGuidelineSpec host;

    public GuidelineObserver(BottomGuidelineSpec owner) {
        super(true);
        this.host = owner;
    }

    @Override
    public final Class<VideoOrientationChangeChannel> getType() {
        return VideoOrientationChangeChannel.class;
    }

    @Override
    public final void onEvent(LayeredElementContext context, ConstraintProperty props, OrientationEvent orientation) {
        host.guidelineState.handleOrientation(orientation);
        // This runs on every event, with no check that the orientation actually changed.
        host.applyGuideline(props);
    }
}
