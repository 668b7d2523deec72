/*
 * Holds one DataChannel reference and tags it with a marker interface.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DataChannelHolder implements MarkerInterfaceA {
    public final DataChannel channel;

    public DataChannelHolder(DataChannel channel) {
        this.channel = channel;
    }
}
