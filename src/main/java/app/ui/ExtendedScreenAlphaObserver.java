/*
 * Copies the extended-screen alpha channel onto an element's alpha. It turns overlapping rendering
 * off while the value fades down from full opacity, and turns it back on once the value returns to
 * 1.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenAlpha;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class ExtendedScreenAlphaObserver extends DataChannelSceneObserver {
    public boolean hasForcedOverlap;

    public ExtendedScreenAlphaObserver() {
        super(true);
    }

    @Override
    public final Class<LiveExtendedScreenAlpha> getType() {
        return LiveExtendedScreenAlpha.class;
    }

    @Override
    public final void onEvent(LayeredElementContext layeredElementContext, ConstraintProperty constraintProperty, Object obj) {
        float fFloatValue = ((Number) obj).floatValue();
        if (fFloatValue == 1.0f) {
            this.hasForcedOverlap = false;
            constraintProperty.forceHasOverlappingRenderingCompat(true);
        }
        // Example: the values 1, 0.8, 0.6 and 1 force overlap on, then off at 0.8, skip 0.6
        // because the flag is already set, and turn it on again at 1.
        if (fFloatValue < constraintProperty.alpha() && !this.hasForcedOverlap) {
            this.hasForcedOverlap = true;
            constraintProperty.forceHasOverlappingRenderingCompat(false);
        }
        constraintProperty.alpha(fFloatValue);
    }
}
