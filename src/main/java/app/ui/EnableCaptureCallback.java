/*
 * Turns the typed outcome of the enable-capture handling into a numbered bridge callback.
 * onSuccess and onFailure each build a JSON object holding only is_success and pass it, with the
 * callbackId fixed at construction, to the handler's success or error sender. onRawSuccess does
 * nothing, so raw responses never reach the handler.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import org.json.JSONObject;

/**
 * Reports the enable-capture result back through the bridge method
 * as a JSON payload.
 */
public final class EnableCaptureCallback implements CompletionBlock {

    public final EnableCaptureBridgeMethod handler;
    public final Number callbackId;

    public EnableCaptureCallback(EnableCaptureBridgeMethod handler, Number callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public final void onRawSuccess(XBaseResultModel rawResponse) {
    }

    @Override
    public final void onSuccess(XBaseResultModel model, String message) {
        try {
            EnableCaptureResult result = (EnableCaptureResult) model;
            JSONObject payload = new JSONObject();
            // Android's JSONObject.put removes the key when the value is null, so a null model or
            // a null flag yields the empty payload {}.
            payload.put("is_success", result == null ? null : result.isSuccess());
            handler.sendSuccessCallback(callbackId, payload);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onFailure(int code, String message, XBaseResultModel model) {
        try {
            EnableCaptureResult result = (EnableCaptureResult) model;
            JSONObject payload = new JSONObject();
            payload.put("is_success", result == null ? null : result.isSuccess());
            // The failure path builds the same payload; the code and message arguments are not
            // forwarded.
            handler.sendErrorCallback(callbackId, payload);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
