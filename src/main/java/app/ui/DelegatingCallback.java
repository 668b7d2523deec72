/*
 * Forwards JSON results and pusher stats to a replaceable target handler, dropping them while no
 * target is set.
 */
package app.ui;

import org.json.JSONObject;

public final class DelegatingCallback implements ResponseHandler {
    public ResponseHandler target;

    @Override
    public final void onJsonResult(JSONObject json) {
        // Reading the field once into a local keeps the null check and the call on the same
        // handler even if target is reassigned in between.
        ResponseHandler handler = target;
        if (handler != null) handler.onJsonResult(json);
    }

    @Override
    public final void onPusherStats(PusherStats stats) {
        ResponseHandler handler = target;
        if (handler != null) handler.onPusherStats(stats);
    }
}
