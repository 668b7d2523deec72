/*
 * Observes LimitRoomVisibilityData. True shows the element, and false sets it to GONE so it takes
 * no layout space.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.dataChannel.LimitRoomVisibilityData;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class LimitRoomVisibilityObserver extends DataChannelSceneObserver {
    public LimitRoomVisibilityObserver() {
        super(true);
    }

    @Override
    public void onEvent(LayeredElementContext context, ConstraintProperty constraint, Object o) {
        // The value must be a non-null Boolean, or unboxing throws.
        if ((Boolean) o) {
            constraint.visibility(View.VISIBLE);
        } else {
            constraint.visibility(View.GONE);
        }
    }

    @Override
    public Class<LimitRoomVisibilityData> getType() {
        return LimitRoomVisibilityData.class;
    }
}
