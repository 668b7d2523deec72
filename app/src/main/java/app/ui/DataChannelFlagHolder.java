/*
 * Immutable pair of a DataChannel and a boolean flag, tagged with MarkerInterfaceA; the
 * constructor stores both arguments unchanged.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DataChannelFlagHolder implements MarkerInterfaceA {
    public final DataChannel channel;
    public final boolean enabled;

    public DataChannelFlagHolder(DataChannel channel, boolean enabled) {
        this.enabled = enabled;
        this.channel = channel;
    }
}
