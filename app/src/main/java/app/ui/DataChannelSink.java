/*
 * Sends a key-value string pair, with a variant that names the DataChannel to use.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface DataChannelSink {
    void send(String key, String value);

    void sendOn(DataChannel dataChannel, String key, String value);
}
