/*
 * Abstract base holding a mutable DataChannel reference for subclasses.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public abstract class ChannelHolder {

    public DataChannel channel;
}
