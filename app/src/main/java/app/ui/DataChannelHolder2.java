/*
 * Immutable wrapper around a single DataChannel reference, tagged with MarkerInterfaceA.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DataChannelHolder2 implements MarkerInterfaceA {
    public final DataChannel channel;

    public DataChannelHolder2(DataChannel channel) {
        this.channel = channel;
    }
}
