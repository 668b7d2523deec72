/*
 * Sets one horizontal margin per landscape interaction margin event, choosing by the host's
 * landscape field each time. When it is true, side 2 takes bounds.right; otherwise side 1 takes
 * bounds.left. A true MarginDisabledChannel value forces 0, and a missing one counts as false.
 */
package app.ui;

import com.bytedance.android.livesdk.LandscapeInteractionMarginData;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class LandscapeMarginPrimaryObserver extends DataChannelSceneObserver {
    public final ElementHost host;

    public LandscapeMarginPrimaryObserver(ElementHost host) {
        super(true);
        this.host = host;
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

        // LandscapeMarginSecondaryObserver makes the opposite choice, so together the two set both
        // sides in either orientation.
        if (this.host.landscape) {
            int margin = hasFlag ? 0 : bounds.right;
            property.margin(2, margin);
            property.apply();
        } else {
            int margin = hasFlag ? 0 : bounds.left;
            property.margin(1, margin);
            property.apply();
        }
    }
}
