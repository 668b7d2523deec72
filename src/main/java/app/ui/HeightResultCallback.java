/*
 * Turns an integer result into bridge JSON replies for one request id on a PrefetchTask3. Success
 * sends the number under "height", and failure sends error_code 20000 together with the message.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class HeightResultCallback implements ConfigData2 {
    public final Number requestId;
    public final PrefetchTask3 callbackHost;

    public HeightResultCallback(PrefetchTask3 prefetchTask3, Number number) {
        this.callbackHost = prefetchTask3;
        this.requestId = number;
    }

    @Override
    public final void onSuccess(int i) {
        try {
            JSONObject jSONObject = new JSONObject();
            // For example, a result of 320 sends {"height":320} as the success payload.
            jSONObject.put("height", i);
            this.callbackHost.sendSuccessCallback(this.requestId, jSONObject);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onFailed(String str) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("error_code", 20000);
            // A null message leaves out error_message, because JSONObject.put removes the key when
            // the value is null.
            jSONObject.put("error_message", str);
            this.callbackHost.sendErrorCallback(this.requestId, jSONObject);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
