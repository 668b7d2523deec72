/*
 * Relays a router open-url result to a JS callback: a failure sends code 0 with a message, and a
 * success sends an empty JSON object.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.AbsOpenResultCallback;

import org.json.JSONObject;

public final class OpenUrlResultCallback extends AbsOpenResultCallback {

    public final JsCallback callback;

    public OpenUrlResultCallback(JsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFail(String url, String errorMsg) {
        // A null url or error text becomes empty; for example, url "x" with a null error gives
        // "open url x with error: ".
        this.callback.onError(0,
                StringBuilderPool.release(StringBuilderPool.obtain().append("open url ").append(url != null ? url : "").append(" with error: ")
                .append(errorMsg != null ? errorMsg : "")));
    }

    @Override
    public final void onSuccess(Intent intent) {
        this.callback.onSuccess(new JSONObject());
    }
}
