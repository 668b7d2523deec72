/*
 * Animates a layered element's alpha when the live center status changes: SHOWING fades it to 0,
 * DISMISS fades it to 1, and SCROLLING leaves it untouched. The animator and its duration live in
 * the shared CenterAnimatorHolder, whose duration FlingDurationObserver can update.
 */
package app.ui;

import app.lambda.PropertyUpdateListener;

import com.bytedance.android.livesdk.dataChannel.LiveCenterStatusChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class CenterStatusObserver extends DataChannelSceneObserver {
    
    public final CenterAnimatorHolder holder;
    
    public CenterStatusObserver(CenterAnimatorHolder holder) {
        super(true);
        this.holder = holder;
    }
    
    @Override
    public final Class<LiveCenterStatusChannel> getType() {
        return LiveCenterStatusChannel.class;
    }
    
    @Override
    public final void onEvent(LayeredElementContext context, ConstraintProperty property, Object value) {
        CenterStatus status = (CenterStatus) value;
        float toValue;
        switch (status) {
            case SCROLLING:
                return;
            case DISMISS:
                toValue = 1.0F;
                break;
            case SHOWING:
                toValue = 0.0F;
                break;
            default:
                throw new NoWhenBranchException();
        }
        
        holder.getAnimator().setDuration(holder.duration);
        // Starting from the property's current alpha lets a reversed change continue from wherever
        // the previous fade stopped.
        holder.getAnimator().setFloatValues(property.alpha(), toValue);
        // Old listeners are cancelled and cleared before the fresh update listener is added, so
        // exactly one listener writes to this property.
        holder.getAnimator().cancel();
        holder.getAnimator().removeAllUpdateListeners();
        holder.getAnimator().removeAllListeners();
        holder.getAnimator().addUpdateListener(new PropertyUpdateListener(property, 105));
        holder.getAnimator().start();
    }
}
