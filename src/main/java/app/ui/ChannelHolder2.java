/*
 * Pairs a DataChannel with a MultiGuestLinkListener2 that is built around this holder.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ChannelHolder2 {
    public static final int STABILITY = 0;
    public final DataChannel channel;
    public final MultiGuestLinkListener2 linkListener;

    public ChannelHolder2(DataChannel dataChannel) {
        this.channel = dataChannel;
        // The channel is assigned first, so the listener already sees it set when it receives this
        // holder.
        this.linkListener = new MultiGuestLinkListener2(this);
    }
}
