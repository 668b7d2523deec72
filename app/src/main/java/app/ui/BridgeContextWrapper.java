package app.ui;

import android.util.Log;

import org.json.JSONObject;

/**
 * The bridge of one hybrid container: the events that the app sends to the page's script. No
 * script engine runs here, so an event is written to the log; emitEventSafe never throws.
 */
public class BridgeContextWrapper {
    private static final String TAG = "BridgeContextWrapper";

    public void emitEvent(String event, JSONObject params) {
        Log.i(TAG, event + " " + params);
    }

    public void emitEventSafe(String event, JSONObject params) {
        try {
            emitEvent(event, params);
        } catch (Throwable t) {
            Log.w(TAG, "emitEvent failed: " + event, t);
        }
    }

    public void sendEvent(String event, JSONObject params) {
        emitEvent(event, params);
    }
}
