/*
 * Declares an interface whose one method hands back a DataChannel.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface DataChannelProvider5 {
    DataChannel getDataChannel();
}
