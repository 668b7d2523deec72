/*
 * Turns a multi-host leave response into a link-layer result. An error becomes a LinkCoreError
 * with 0L as its second argument. A success yields a JSON object holding only the response's
 * log_id, with no channel id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for getting log ID from response
 */
public final class LogIdCallback implements RequestCallback<LeaveResult> {
    public final LinkResultCallback<Object> callback;

    public LogIdCallback(LinkResultCallback<Object> callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(MultiHostError errorInfo, Throwable throwable) {
        // If the callback is null, the error is silently dropped.
        if (callback != null) {
            callback.onError(
                new LinkCoreError(errorInfo.errorCode, 0L, errorInfo.message),
                throwable);
        }
    }

    @Override
    public final void onSuccess(CoHostResponse response) {
        try {
            // A response that is not a LeaveResult throws ClassCastException, which is not caught.
            LeaveResult leaveResult = (LeaveResult) response;
            JSONObject result = new JSONObject();
            result.put("log_id", leaveResult.logId);

            if (callback != null) {
                callback.onSuccess(result);
            }
        } catch (JSONException e) {
            // A JSONException goes up unchanged to whoever delivered the response, and the
            // callback is not told.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
