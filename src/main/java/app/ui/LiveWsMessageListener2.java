/*
 * Callback pair that LiveWsChannelDispatcher invokes: once for each connection-state change, with
 * its connect info, and once for each incoming message.
 */
package app.ui;

import com.bytedance.android.livesdkapi.ws.LiveWsMessage;

import org.json.JSONObject;

public interface LiveWsMessageListener2 {
    void onConnectStateChanged(ConnectState5 connectState, JSONObject connectInfo);

    void onMessage(LiveWsMessage message);
}
