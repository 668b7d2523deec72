/*
 * Bridges websocket channel callbacks to the listeners held by LiveWsMessageHub. Connection events
 * are translated into ConnectState5 values and broadcast together with their connect info.
 * Incoming WsChannelMsg objects are logged, copied into a LiveWsMessage and delivered to each
 * non-null listener. One shared instance is exposed as INSTANCE.
 */
package app.ui;

import com.bytedance.android.livesdkapi.ws.LiveWsMessage;
import com.bytedance.common.wschannel.model.WsChannelMsg;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class LiveWsChannelDispatcher implements WsStateListener, WsMessageListener {
    public static final int CHANNEL_ID;
    public static final int CHANNEL_VERSION;
    public static final LiveWsChannelDispatcher INSTANCE = new LiveWsChannelDispatcher();

    static {
        // Runs once during class initialization, after the preceding field initializer has already
        // created INSTANCE.
        ContactSyncSingleton.getInstance();
        CHANNEL_ID = 20347;
        ContactSyncSingleton.getInstance();
        CHANNEL_VERSION = 1;
    }

    @Override
    public void onConnectEvent(ConnectEvent event, JSONObject connectInfo) {
        // Stays CONNECTION_UNKNOWN when the event has no state, or has a state that none of the
        // cases below matches.
        ConnectState5 state = ConnectState5.CONNECTION_UNKNOWN;
        if (event.connectionState != null) {
            switch (event.connectionState) {
                case CONNECTING:
                    state = ConnectState5.CONNECTING;
                    break;
                case CONNECT_FAILED:
                    state = ConnectState5.CONNECT_FAILED;
                    break;
                case CONNECT_CLOSED:
                    state = ConnectState5.CONNECT_CLOSED;
                    break;
                case CONNECTED:
                    state = ConnectState5.CONNECTED;
                    break;
            }
        }
        // Listeners come from the hub singleton, so only listeners in that list see these events.
        ListenerList3<LiveWsMessageListener2> listeners = LiveWsMessageHub.getInstance().listeners;
        Iterator<LiveWsMessageListener2> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onConnectStateChanged(state, connectInfo);
        }
    }

    @Override
    public void onWsMessage(WsChannelMsg message) {
        Logger20.info("LiveHostWsMessageListener",
                StringBuilderUtils.build(StringBuilderUtils.obtain().append("onReceivedWsMsg logId=")
                        .append(message.logId)
                        .append(", method=")
                        .append(message.method)
                        .append(", seqId=")
                        .append(message.seqId)));

        // The channel message's fields are copied onto a builder created with the same channel id.
        LiveWsMessageBuilder builder = new LiveWsMessageBuilder(message.channelId);
        builder.logId = message.logId;
        builder.method = message.method;
        builder.seqId = message.seqId;
        builder.service = message.service;
        builder.payloadType = message.payloadType;
        builder.payloadEncoding = message.payloadEncoding;
        builder.payload = message.LIZ();
        builder.replayToComponentName = message.replayToComponentName;

        // Headers go into a HashMap, so a key repeated in the list keeps only its last value, and
        // header order is not kept.
        List<WsChannelMsg.MsgHeader> headers = message.msgHeaders;
        if (headers != null) {
            Iterator<WsChannelMsg.MsgHeader> it = headers.iterator();
            while (it.hasNext()) {
                WsChannelMsg.MsgHeader header = it.next();
                ((HashMap) builder.headers).put(header.key, header.value);
            }
        }

        LiveWsMessageHub hub = LiveWsMessageHub.getInstance();
        // One LiveWsMessage is built, and that same object goes to all listeners.
        LiveWsMessage liveMsg = builder.build();
        Iterator<LiveWsMessageListener2> it2 = hub.listeners.iterator();
        while (it2.hasNext()) {
            LiveWsMessageListener2 listener = it2.next();
            // Null entries in the listener list are skipped here.
            if (listener != null) {
                listener.onMessage(liveMsg);
            }
        }
    }
}
