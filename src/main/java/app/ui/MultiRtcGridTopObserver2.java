/*
 * Applies the same anchoring rule as MultiRtcGridTopObserver: on each RTC layout event the
 * property is connected to R.id.ofu or R.id.h0c and then applied.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.ss.android.ugc.tiktok.lite.R;

public final class MultiRtcGridTopObserver2 extends DataChannelSceneObserver<MultiLiveRTCLayoutChannel, LayoutEvent2> {

    public MultiRtcGridTopObserver2() {
        super(true);
    }

    @Override
    public void onEvent(@NonNull LayeredElementContext context,
                        @NonNull ConstraintProperty property,
                        LayoutEvent2 event) {
        // The first branch runs on GRID_FIX, on GRID with a count above zero, or on any large
        // screen. GRID with a zero count on a normal screen falls to R.id.h0c.
        if (event.layoutMode == LayoutMode7.GRID_FIX
                || (event.layoutMode == LayoutMode7.GRID
                && event.count > 0)
                || DeviceChecker2.isLargeScreen()) {
            property.connect(3, R.id.ofu, 4, 0);
            property.apply();
        } else {
            property.connect(3, R.id.h0c, 3, 0);
            property.apply();
        }
    }

    @Override
    public Class<MultiLiveRTCLayoutChannel> getType() {
        return MultiLiveRTCLayoutChannel.class;
    }
}
