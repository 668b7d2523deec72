/*
 * Sends one watch heartbeat for a LivePreviewWatchHeartbeat and schedules the next. send stamps
 * the owner's shared payload with the current action and a timestamp in seconds, turns it into
 * UTF-8 bytes and logs the ids. It then wraps the bytes in a WsChannelMsg and sends it through
 * LiveConnectionHolder if that is connected. Last, it posts itself on the owner's handler after
 * intervalMillis, so the loop lasts until the owner clears handler.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.common.wschannel.model.WsChannelMsg;

import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatTask implements Runnable {

    public final LivePreviewWatchHeartbeat heartbeat;

    public HeartbeatTask(LivePreviewWatchHeartbeat livePreviewWatchHeartbeat) {
        this.heartbeat = livePreviewWatchHeartbeat;
    }

    /**
     * Reads all state from the owner on each call, so changes the owner makes to action or handler
     * take effect on the next tick.
     */
    public final void send() {
        byte[] bArr;
        LivePreviewWatchHeartbeat livePreviewWatchHeartbeat = this.heartbeat;
        livePreviewWatchHeartbeat.getClass();
        try {
            JSONObject jSONObject = livePreviewWatchHeartbeat.payload;
            if (jSONObject != null) {
                jSONObject.put("action", livePreviewWatchHeartbeat.action);
            }
            JSONObject jSONObject2 = livePreviewWatchHeartbeat.payload;
            if (jSONObject2 != null) {
                // The timestamp is in seconds: 12345 ms becomes 12.
                jSONObject2.put("timestamp", System.currentTimeMillis() / 1000);
            }
            JSONObject jSONObject3 = livePreviewWatchHeartbeat.payload;
            String json;
            // bArr stays null when payload is null or jsonToString returns null. The message is
            // still built and sent, with a null payload.
            if (jSONObject3 == null || (json = CallHooks.jsonToString(jSONObject3)) == null) {
                bArr = null;
            } else {
                bArr = json.getBytes(Charsets.UTF_8);
            }
        } catch (JSONException unused) {
            bArr = null;
        }
        // opt() is used so that missing ids are logged as null instead of aborting the heartbeat
        JSONObject jSONObject4 = livePreviewWatchHeartbeat.payload;
        StringBuilder sb2 = new StringBuilder("sendMsg, roomId:");
        sb2.append(jSONObject4 != null ? jSONObject4.opt("room_id") : null);
        sb2.append(", uid:");
        JSONObject jSONObject5 = livePreviewWatchHeartbeat.payload;
        sb2.append(jSONObject5 != null ? jSONObject5.opt("user_id") : null);
        sb2.append(", action:");
        sb2.append(livePreviewWatchHeartbeat.action);
        sb2.append(", enterFromMerge: ");
        JSONObject jSONObject6 = livePreviewWatchHeartbeat.payload;
        sb2.append(jSONObject6 != null ? jSONObject6.opt("enter_from_merge") : null);
        LiveLogger.info("LivePreviewWatchHeartbeatImpl", sb2.toString());
        WsChannelMsg wsChannelMsg = new WsChannelMsg();
        wsChannelMsg.service = 67108942;
        wsChannelMsg.method = 1;
        wsChannelMsg.payload = bArr;
        wsChannelMsg.payloadType = "json";
        LiveConnectionHolder liveConnectionHolder = LiveConnectionHolder.INSTANCE;
        // While disconnected nothing is sent and action keeps its value. The task still
        // reschedules below, so it retries at the next interval.
        if (liveConnectionHolder.isConnected()) {
            try {
                liveConnectionHolder.sendMessage(wsChannelMsg);
                // Only a send that does not throw sets action to 2. The first delivered heartbeat
                // carries 1 and later ones carry 2.
                livePreviewWatchHeartbeat.action = 2;
            } catch (Exception e) {
                // A failed send is logged and swallowed; action is unchanged and the next tick
                // tries again.
                LiveLogger.error("LivePreviewWatchHeartbeatImpl", e);
            }
        }
        // handler is read fresh here, so once onPreviewPause sets it to null the chain of re-posts
        // ends.
        BPEAHandler bPEAHandler = livePreviewWatchHeartbeat.handler;
        if (bPEAHandler != null) {
            CallHooks.postDelayed(livePreviewWatchHeartbeat.intervalMillis, bPEAHandler, this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("LivePreviewWatchHeartbeatImpl@cc2.runnable$1");
        // A throwable from send escapes before the re-post at its end, so a swallowed one ends the
        // loop without a next tick.
        try {
            send();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("LivePreviewWatchHeartbeatImpl@cc2.runnable$1");
    }
}
