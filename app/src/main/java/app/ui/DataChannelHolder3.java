/*
 * Wraps one DataChannel reference in a holder whose field cannot be reassigned.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DataChannelHolder3 {
    public final DataChannel channel;

    public DataChannelHolder3(DataChannel dataChannel) {
        this.channel = dataChannel;
    }
}
