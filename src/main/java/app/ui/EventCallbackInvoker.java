/*
 * Turns an event's parameter map into a pending bridge callback. Each call makes a fresh random
 * callback ID and puts it in a JSON payload with the parameters. It returns a LynxPending that
 * carries the ID, the stored bridge context, the event name and the payload.
 */
package app.ui;

import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public final class EventCallbackInvoker implements EventActionHandler {
    public final BridgeSdkContext bridgeContext;
    public final String eventName;

    public EventCallbackInvoker(BridgeSdkContext bridgeSdkContext, String str) {
        this.bridgeContext = bridgeSdkContext;
        this.eventName = str;
    }

    @Override
    public final Object handle(Map map, CoroutineContinuation ks) {
        try {
            String callbackId = UUID.randomUUID().toString();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("callbackId", callbackId);
            // A null map stores a null value, which JSONObject.put treats as removing the key, so
            // the payload then holds only callbackId.
            jSONObject.put("parameters", map != null ? JsonMapUtils6.toJson(map) : null);
            return new LynxPending(callbackId, this.bridgeContext, this.eventName, jSONObject);
        } catch (Throwable th) {
            // JSONException is checked, so it is rethrown unchanged through sneakyThrow instead of
            // being wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
