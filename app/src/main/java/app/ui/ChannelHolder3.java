package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ChannelHolder3 implements ChannelSource {
    /**
     * Keeps the channel for its whole lifetime, and the field cannot be reassigned.
     */
    public ChannelHolder3(DataChannel dataChannel) {
        this.channel = dataChannel;
    }

    public final DataChannel channel;
}
