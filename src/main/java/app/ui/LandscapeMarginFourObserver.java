/*
 * Sets the element's side-4 margin from the bottom of each landscape interaction margin event,
 * then applies the change at once. The margin is 0 when the data channel's MarginDisabledChannel
 * value is true, and a missing value counts as false.
 */
package app.ui;

import com.bytedance.android.livesdk.LandscapeInteractionMarginData;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class LandscapeMarginFourObserver extends DataChannelSceneObserver {
    public LandscapeMarginFourObserver() {
        super(true);
    }

    @Override
    public final Class<LandscapeInteractionMarginData> getType() {
        return LandscapeInteractionMarginData.class;
    }

    @Override
    public final void onEvent(LayeredElementContext holder, ConstraintProperty property, Object payload) {
        RectBounds bounds = (RectBounds) payload;
        Boolean flag = (Boolean) holder.getDataChannel().cd0(MarginDisabledChannel.class);
        boolean hasFlag = flag != null ? flag : false;

        // Example: bottom 30 with the flag false gives a margin of 30; with the flag true it gives
        // 0.
        int margin = hasFlag ? 0 : bounds.bottom;
        property.margin(4, margin);
        property.apply();
    }
}
