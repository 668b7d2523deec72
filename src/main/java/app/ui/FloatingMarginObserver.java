/*
 * Sets two margins of the element from the multi-live RTC layout and applies them. Floating modes
 * get 0 and 12 dp; the other modes get a split that depends on layout direction.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class FloatingMarginObserver extends DataChannelSceneObserver<MultiLiveRTCLayoutChannel, LayoutEvent2>{

    public FloatingMarginObserver() {
        super(true);
    }

    @Override
    public void onEvent(@NonNull LayeredElementContext context,
                        @NonNull ConstraintProperty property,
                        LayoutEvent2 event) {
        // FLOATING_FIX always takes this branch, and plain FLOATING does so only when event.count
        // is above zero, so a count of zero takes the else branch.
        if (event.layoutMode == LayoutMode7.FLOATING_FIX
                || (event.layoutMode == LayoutMode7.FLOATING
                && event.count > 0)) {
            property.margin(1, (int) DisplayUtils3.dpToPx(0f));
            property.margin(2, (int) DisplayUtils3.dpToPx(12f));
            property.apply();
        } else {
            // Both directions total 62 dp across the two margins: RTL gives 50 to the first and 12
            // to the second, LTR gives 0 and 62.
            if (DisplayUtils3.isRtl()) {
                property.margin(1, (int) DisplayUtils3.dpToPx(50f));
                property.margin(2, (int) DisplayUtils3.dpToPx(12f));
                property.apply();
            } else {
                property.margin(1, (int) DisplayUtils3.dpToPx(0f));
                property.margin(2, (int) DisplayUtils3.dpToPx(62f));
                property.apply();
            }
        }
    }

    @Override
    public Class<MultiLiveRTCLayoutChannel> getType() {
        return MultiLiveRTCLayoutChannel.class;
    }
}
