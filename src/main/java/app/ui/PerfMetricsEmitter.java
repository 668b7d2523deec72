/*
 * Flow collector that forwards each non-null emitted value into the current page fragment's data
 * channel under MultiGuestPerfMetricsChannel.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.MultiGuestPerfMetricsChannel;
import com.bytedance.android.livesdk.LiveRoomFragment;

public final class PerfMetricsEmitter extends FlowCollector3 {
    public final LiveRoomFragment fragment;

    public PerfMetricsEmitter(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    @Override
    public final Object emit(Object obj, FlowContinuation continuation) {
        if (obj != null) {
            PageFragment baseRoomPageFragment = this.fragment.getCurrentFragment();
            // Values are dropped while there is no current fragment or it has no data channel.
            if (!(baseRoomPageFragment == null || baseRoomPageFragment.getDataChannel() == null)) {
                baseRoomPageFragment.getDataChannel().put(MultiGuestPerfMetricsChannel.class, obj);
            }
        }
        // Always returns null to the flow, whether or not the value was stored.
        return null;
    }
}
