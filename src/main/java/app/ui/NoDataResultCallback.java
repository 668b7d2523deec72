/*
 * Turns an integer result into bridge replies for one request id on a PreloadTask22. Success
 * ignores the number and sends an empty JSON object, while failure sends error_code 20000 together
 * with the message.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class NoDataResultCallback implements ConfigData2 {
    public final Number requestId;
    public final PreloadTask22 callbackHost;

    public NoDataResultCallback(PreloadTask22 preloadTask22, Number number) {
        this.callbackHost = preloadTask22;
        this.requestId = number;
    }

    @Override
    public final void onSuccess(int i) {
        JSONObject jSONObject = new JSONObject();
        this.callbackHost.sendSuccessCallback(this.requestId, jSONObject);
    }

    @Override
    public final void onFailed(String str) {
        try {
            JSONObject jSONObject = new JSONObject();
            // A null message leaves out error_message, because org.json removes a key that is put
            // with a null value.
            jSONObject.put("error_code", 20000);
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
