/*
 * Wraps one DataChannel in a final field set once at construction.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

// Holds a DataChannel
public class DataChannelHolder5 {

    public final DataChannel channel;

    public DataChannelHolder5(DataChannel channel) {
        this.channel = channel;
    }
}
