/*
 * Bridge callback that relays outcomes to a result sink. onSuccess sends code 1 with "success" and
 * the JSON, onError sends the code and message with no JSON, and onResult forwards all three as
 * given.
 */
package app.ui;

import org.json.JSONObject;

public final class ForwardCallbackAlt implements BridgeCallback2 {
    public final BridgeResultSink resultSink;

    public ForwardCallbackAlt(JsonCallback2 jsonCallback2) {
        this.resultSink = jsonCallback2;
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        this.resultSink.send(1, "success", jSONObject);
    }

    @Override
    public final void onResult(int code, String str, JSONObject jSONObject) {
        this.resultSink.send(code, str, jSONObject);
    }

    @Override
    public final void onError(int code, String str) {
        this.resultSink.send(code, str, null);
    }
}
