/*
 * Callback interface with two methods. Both receive a DataChannel: one also takes three strings, a
 * flag, an Integer and a string map, the other an int.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public interface ChannelEventListener {
    void reportEvent(String c, String t, String s2, boolean b, final Integer n, Map<String, String> map, final DataChannel dataChannel);
    
    void onChannelEvent(final DataChannel dataChannel, final int n);
}
