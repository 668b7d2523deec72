/*
 * Sets the element's side-1 margin from the left of each landscape interaction margin event, then
 * applies the change at once. The margin is 0 when the data channel's MarginDisabledChannel value
 * is true, and a missing value counts as false.
 */
package app.ui;

import com.bytedance.android.livesdk.LandscapeInteractionMarginData;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class LandscapeMarginOneObserver extends DataChannelSceneObserver {
    public LandscapeMarginOneObserver() {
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

        // Example: left 20 with the flag false gives a margin of 20; with the flag true it gives
        // 0.
        int margin = hasFlag ? 0 : bounds.left;
        property.margin(1, margin);
        property.apply();
    }
}
