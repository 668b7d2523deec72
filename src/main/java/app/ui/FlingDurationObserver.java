/*
 * Stores each fling duration from the live center channel into the shared CenterAnimatorHolder.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LiveCenterFlingDurationChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class FlingDurationObserver extends DataChannelSceneObserver {
    
    public final CenterAnimatorHolder holder;
    
    public FlingDurationObserver(CenterAnimatorHolder holder) {
        super(true);
        this.holder = holder;
    }
    
    @Override
    public final Class<LiveCenterFlingDurationChannel> getType() {
        return LiveCenterFlingDurationChannel.class;
    }
    
    @Override
    public final void onEvent(LayeredElementContext context, ConstraintProperty property, Object durationValue) {
        // A CenterStatusObserver holding the same holder reads this duration only when a later
        // status change starts its animator.
        holder.duration = ((Number) durationValue).longValue();
    }
}
