/*
 * Base handler whose four methods all do nothing, so subclasses override only the hooks they need;
 * handleResponse declares JSONException so overrides may throw it.
 */
package app.ui;

import android.content.Context;

import org.json.JSONException;

public class BridgeBaseHandler implements BridgeContextListener {
    public void handleCall(BridgeCall bridgeCall, Object obj, JsonCallback2 jsonCallback2) {
    }

    public void handleResponse(Object obj, JsonCallback2 jsonCallback2) throws JSONException {
    }

    public void onDetach() {
    }

    @Override
    public void bindContext(Context context) {
    }
}
