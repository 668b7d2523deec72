/*
 * Link-mic view adapter that always reports itself ready, forwards integer corner events to a
 * DataChannel, and treats release and pause as no-ops.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.RoundAnchorStreamCornerEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class LinkMicCornerEventView extends LinkMicViewAdapter {
    /**
     * Target of corner events; it may be null, and then sendCornerEvent does nothing.
     */
    public final DataChannel dataChannel;

    public LinkMicCornerEventView(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void sendCornerEvent(int eventType) {
        DataChannel dataChannel = this.dataChannel;
        if (dataChannel != null) {
            // Passes RoundAnchorStreamCornerEvent.class and the raw event type, unchanged, to Py0.
            dataChannel.Py0(RoundAnchorStreamCornerEvent.class, eventType);
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final void pause() {
    }
}
