/*
 * Runs a periodic watch heartbeat for a live preview while it is shown. The constructor builds a
 * JSON payload from the string params and converts the WsChannelConfig delays from seconds to
 * milliseconds. onShow creates a main-looper handler, may start the live connection, and schedules
 * the shared HeartbeatTask after the initial delay. That task re-posts itself every
 * intervalMillis. onPreviewPause removes it and clears handler, which ends the loop, so handler
 * serves as both the scheduler and the running flag.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class LivePreviewWatchHeartbeat implements WidgetCallback {

    static {
        new HeartbeatCompanion();
    }

    public final long initialDelayMillis;
    /**
     * Null when building it threw JSONException, and then onShow never starts. HeartbeatTask
     * writes action and timestamp into this same object on every send.
     */
    public final JSONObject payload;
    public final HeartbeatTask heartbeatTask;
    public final long intervalMillis;
    /**
     * 1 until the first successful send, then 2. Pausing does not reset it.
     */
    public int action;
    /**
     * Non-null only between onShow and onPreviewPause.
     */
    public BPEAHandler handler;
    public final Map<String, String> params;

    public LivePreviewWatchHeartbeat(Map<String, String> map) {
        this.params = map;
        JSONObject jSONObject = null;
        try {
            final JSONObject jSONObject2 = new JSONObject();
            String str = map.get("uid");
            // A missing uid means put gets null, which leaves user_id out of the payload. A
            // present uid is parsed to a long by CastLongProtector.parseLong.
            jSONObject2.put("user_id", str != null ? Long.valueOf(CastLongProtector.parseLong(str)) : null);
            String str2 = map.get("roomId");
            jSONObject2.put("room_id", str2 != null ? Long.valueOf(CastLongProtector.parseLong(str2)) : null);
            jSONObject2.put("enter_from_merge", map.get("enterFromMerge"));
            jSONObject2.put("enter_method", map.get("enterMethod"));
            jSONObject = jSONObject2;
        } catch (JSONException unused) {
        }
        this.payload = jSONObject;
        // Example: an initialDelay of 3 gives 3000 ms before the first heartbeat.
        this.initialDelayMillis = WsChannelConfig.initialDelay * 1000L;
        this.intervalMillis = WsChannelConfig.interval * 1000L;
        this.action = 1;
        // One task per instance, so removeCallbacks in onPreviewPause matches the exact Runnable
        // that was posted.
        this.heartbeatTask = new HeartbeatTask(this);
    }

    @Override
    public final void onShow() {
        JSONObject jSONObject = this.payload;
        // Returning when handler is already set stops a second onShow from starting a duplicate
        // loop.
        if (jSONObject == null || this.handler != null) {
            return;
        }
        LiveLogger.info("LivePreviewWatchHeartbeatImpl", "onPreviewResume");
        this.handler = new BPEAHandler(Looper.getMainLooper());
        LiveConnectionHolder connection = LiveConnectionHolder.INSTANCE;
        // Connects only when the state is CONNECTION_UNKNOWN and preInitWsChannel is set.
        // Otherwise HeartbeatTask skips sending while disconnected and retries on each tick.
        if (connection.getState() == ConnectionState.CONNECTION_UNKNOWN && WsChannelConfig.preInitWsChannel) {
            connection.connect("live_preview");
        }
        BPEAHandler bPEAHandler = this.handler;
        if (bPEAHandler != null) {
            CallHooks.postDelayed(this.initialDelayMillis, bPEAHandler, this.heartbeatTask);
        }
    }

    @Override
    public final void onPreviewPause() {
        LiveLogger.info("LivePreviewWatchHeartbeatImpl", "onPreviewPause");
        BPEAHandler bPEAHandler = this.handler;
        if (bPEAHandler != null) {
            bPEAHandler.removeCallbacks(this.heartbeatTask);
        }
        // Clearing handler lets the next onShow restart with the initial delay. Any HeartbeatTask
        // that reads handler after this sees null and does not re-post.
        this.handler = null;
    }
}
