/*
 * Click handler for the round 2 banner. It posts CoHostOpenEOYListEvent on the adapter's data
 * channel when there is one, then tracks a click with the ROUND2_ON value.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multihost.biz.event.CoHostOpenEOYListEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class EoyListOpenClickListener extends ViewClickDebounceListener {
    public final Round2ProgressAdapter adapter;

    public EoyListOpenClickListener(final Round2ProgressAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public final void handleClick(final View view) {
        DataChannel channel = this.adapter.channel;
        // With no channel, the click is still tracked.
        if (channel != null) {
            channel.bG2(CoHostOpenEOYListEvent.class);
        }

        EventTracker19.INSTANCE.trackClick(EoyTrackEvent.ROUND2_ON.getValue());
    }
}
