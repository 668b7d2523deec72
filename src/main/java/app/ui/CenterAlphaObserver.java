/*
 * Observes the live center alpha channel and sets a layered element's alpha to the inverse of each
 * value.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LiveCenterAlpha;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class CenterAlphaObserver extends DataChannelSceneObserver {
    
    public CenterAlphaObserver() {
        super(true);
    }
    
    @Override
    public final Class<LiveCenterAlpha> getType() {
        return LiveCenterAlpha.class;
    }
    
    @Override
    public final void onEvent(LayeredElementContext context, ConstraintProperty property, Object alphaValue) {
        // The value must be a Number; 0.25 gives alpha 0.75, and 1 gives alpha 0.
        property.alpha(1 - ((Number) alphaValue).floatValue());
    }
}
