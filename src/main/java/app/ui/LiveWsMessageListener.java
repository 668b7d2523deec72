/*
 * Handles each WebSocket channel message for the live host manager in three passes, each running
 * only while the weakly held LiveHostWsManager2 is still reachable. The first pass copies four
 * timing and message-id headers and reports a livesdk_ws_flex_client_recv event with the
 * round-trip and receive delays. The second decodes the payload as protobuf for each pending
 * BoardCallback that matches the service and method, and dispatches it with the message type and
 * all headers. The third resets and calls every registered LiveWsCallback with the raw message
 * fields. Callbacks and extra event parameters come from LiveHostWsManager2's static members.
 */
package app.ui;

import com.bytedance.android.live.network.response.pb.ProtoResponse;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public final class LiveWsMessageListener implements WsMessageListener {

    /**
     * Held weakly so this listener does not keep the manager alive; once the manager is collected,
     * onMessage does nothing. The reference is only ever tested for null here, never called
     * through.
     */
    public final WeakReference<LiveHostWsManager2> listenerRef;

    public LiveWsMessageListener(LiveHostWsManager2 manager) {
        this.listenerRef = new WeakReference<>(manager);
    }

    @Override
    public final void onMessage(WsChannelMsg msg) throws JSONException {
        if (this.listenerRef.get() != null) {
            Map headerMap = new HashMap();
            // Only the four timing and id headers are kept. A null key is skipped before the
            // switch, because a switch on a null String throws NullPointerException.
            for (WsChannelMsg.MsgHeader header : msg.msgHeaders) {
                String key = header.key;
                if (key == null) {
                    continue;
                }
                switch (key) {
                    case "livesdk_ws_up_msg_id":
                    case "livesdk_ws_down_server_time_ms":
                    case "livesdk_ws_down_msg_id":
                    case "livesdk_ws_up_client_time_ms":
                        headerMap.put(header.key, header.value);
                        break;
                }
            }
            long now = System.currentTimeMillis();
            try {
                String clientTimeStr = (String) headerMap.get("livesdk_ws_up_client_time_ms");
                // A missing header counts as 0, so the difference becomes the full current epoch
                // time rather than a delay. For example, with now at 1,000,500 and a client time
                // of 1,000,000 the difference is 500, but with no header it is 1,000,500.
                if (clientTimeStr == null) {
                    clientTimeStr = "0";
                }
                long clientDiff = now - CastLongProtector.parseLong(clientTimeStr);
                String serverTimeStr = (String) headerMap.get("livesdk_ws_down_server_time_ms");
                if (serverTimeStr == null) {
                    serverTimeStr = "0";
                }
                long serverDiff = now - CastLongProtector.parseLong(serverTimeStr);

                EventLogBuilder logBuilder = EventFactory.createEvent("livesdk_ws_flex_client_recv");
                logBuilder.putValue(msg.service, "service");
                logBuilder.putValue(msg.method, "method");
                logBuilder.putValue(msg.payloadEncoding, "paylod_encoding");
                // Every event from this path is tagged with is_long set to 1.
                logBuilder.putValue(1, "is_long");
                logBuilder.putValue(headerMap.get("livesdk_ws_up_msg_id"), "client_msg_id");
                logBuilder.putValue(headerMap.get("livesdk_ws_down_msg_id"), "server_msg_id");
                logBuilder.putValue(clientDiff, "round_time_duration");
                logBuilder.putValue(serverDiff, "receive_duration");
                // The shared static parameters are added after the per-message values.
                logBuilder.putAllParams(LiveHostWsManager2.recvParams);
                logBuilder.reportEvent();
            } catch (Exception e) {
            }
        }

        // Checked again because the manager may have been collected during the reporting pass;
        // this single check covers both callback passes.
        if (this.listenerRef.get() != null) {
            Logger26.i("LiveHostWsManager", StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                            .append("register: ")
                            .append(msg.service)
                            .append(", ")
                            .append(msg.method)
                            .append(", ")
                            .append(GsonProtectorUtils.toJson(GsonHolder3.getGson(), msg.msgHeaders))
                            .append(", ")
                            .append(msg.payloadEncoding)
                            .append(", ")
                            .append(msg.getPayload().length)
            ));

            // Each matching board callback decodes the payload on its own, so three matches mean
            // three separate decodes of the same bytes.
            for (BoardCallback callback : LiveHostWsManager2.pendingCallbacks) {
                if (callback.matches(msg.service, msg.method)) {
                    // getClass is called only for its effect: it throws NullPointerException if
                    // LiveHostWsManager2.instance is null.
                    LiveHostWsManager2.instance.getClass();
                    ProtoBufferReader reader = new ProtoBufferReader();
                    ByteArrayInputStream bais = new ByteArrayInputStream(msg.getPayload());
                    reader.setInputStream(new ProtoInputStream(bais));
                    ProtoResponse protoResp;
                    // A payload that fails to decode is logged with the exception message and
                    // skipped for this callback only; later callbacks still try their own decode.
                    try {
                        protoResp = ProtoResponse.decode(reader);
                        Logger26.i("LiveHostWsManager#decodeMsg", StringBuilderUtils.build(
                                StringBuilderUtils.newBuilder()
                                        .append("callback: ")
                                        .append(protoResp.header.msgType)
                                        .append(", whole: ")
                                        .append(protoResp)
                        ));
                    } catch (Exception e) {
                        Logger26.i("LiveHostWsManager#decodeMsg", StringBuilderUtils.build(
                                StringBuilderUtils.newBuilder()
                                        .append("callback: ")
                                        .append(e.getMessage())
                        ));
                        continue;
                    }

                    // Unlike the timing pass, this copies every header, including one with a null
                    // key, which HashMap accepts. If a key repeats, the later header's value wins.
                    Map headerMap2 = new HashMap();
                    for (WsChannelMsg.MsgHeader header : msg.msgHeaders) {
                        headerMap2.put(header.key, header.value);
                    }

                    LiveHostWsManager2.instance.getClass();
                    LiveHostWsManager2.dispatch(
                            protoResp.header.msgType,
                            headerMap2,
                            msg.payloadEncoding,
                            msg.getPayload(),
                            callback
                    );
                }
            }

            // Every registered LiveWsCallback gets onReset and then onMessage, whether or not any
            // board callback matched or decoded. Each callback gets its own header map, so changes
            // one callback makes don't reach the next. A JSONException from a callback leaves this
            // method and skips the remaining callbacks.
            for (LiveWsCallback callback : LiveHostWsManager2.callbacks) {
                callback.onReset();
                Map<String, String> headerMap3 = new HashMap<>();
                for (WsChannelMsg.MsgHeader header : msg.msgHeaders) {
                    headerMap3.put(header.key, header.value);
                }
                callback.onMessage(
                        msg.service,
                        msg.method,
                        headerMap3,
                        msg.payloadType,
                        msg.payloadEncoding,
                        msg.getPayload()
                );
            }
        }
    }
}
