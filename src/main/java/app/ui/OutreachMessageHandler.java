/*
 * Handler callback that forwards JSON message payloads to the global strategy event stream as
 * outreach_event events.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;

import org.json.JSONObject;

public final class OutreachMessageHandler implements Handler.Callback {
    public OutreachMessageHandler() {
        if (OutreachTimerHelper.enabled) {
        }
    }

    /**
     * Returns true, so the Handler skips its own handleMessage, when the unwrapped obj is a
     * JSONObject; any other obj returns false. A Throwable is logged and still returns true, since
     * z is cleared only on the non-JSON path.
     */
    @Override
    public final boolean handleMessage(Message message) {
        boolean z = true;
        if (OutreachTimerHelper.enabled) {
        }
        try {
            Object messageObj = HandlerHook.getMessageObj(message.obj);
            if (!(messageObj instanceof JSONObject)) {
                messageObj = null;
            }
            JSONObject jSONObject2 = (JSONObject) messageObj;
            if (jSONObject2 != null) {
                TTMStrategyCenterManager.asyncEmitEventToGlobalStrategyEventStream("outreach_event", jSONObject2, null);
            } else {
                z = false;
            }
            return z;
        } catch (Throwable th) {
            OutreachLog.warn(StringBuilderPool.release(StringBuilderPool.obtain().append("handleMessage error: ").append(th)));
            return z;
        }
    }
}
