/*
 * Drives an element opposite to the extended-screen alpha channel: as that alpha falls, the
 * element becomes visible and more opaque, unless the second row is set to stay hidden.
 */
package app.ui;

import com.bytedance.android.live.setting.LiveExtendedScreenUiOptimizeSetting;
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenAlpha;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class ExtendedScreenFadeObserver extends DataChannelSceneObserver {
    public ExtendedScreenFadeObserver() {
        super(true);
    }

    @Override
    public final Class<LiveExtendedScreenAlpha> getType() {
        return LiveExtendedScreenAlpha.class;
    }

    @Override
    public final void onEvent(LayeredElementContext layeredElementContext, ConstraintProperty constraintProperty, Object obj) {
        float fFloatValue = ((Number) obj).floatValue();
        // With hideSecondRow on, the element's visibility and alpha are left untouched.
        if (LiveExtendedScreenUiOptimizeSetting.INSTANCE.hideSecondRow(layeredElementContext.getDataChannel())) {
            return;
        }
        if (fFloatValue < 1.0f) {
            constraintProperty.visibility(0);
        } else {
            constraintProperty.visibility(8);
        }
        // Example: 0.3 gives visibility 0 (visible) and alpha 0.7, while 1.0 gives visibility 8
        // (gone) and alpha 0.
        constraintProperty.alpha(1 - fFloatValue);
    }
}
