/*
 * Holds a single DataChannel in a final field so the channel can be passed around as one object.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * 数据频道包装
 */
public final class ChannelHolder4 {

    public final DataChannel channel;

    public ChannelHolder4(DataChannel channel) {
        this.channel = channel;
    }
}
