/*
 * Receives a WebSocket message's service and method ids, headers, payload type, encoding and raw
 * bytes through onMessage, and a reset signal through onReset.
 */
package app.ui;

import java.util.Map;

import org.json.JSONException;

public abstract interface LiveWsCallback {

    public abstract void onMessage(int serviceId, int methodId, Map<String, String> headers, String payloadType, String payloadEncoding, byte[] payload) throws JSONException;

    public abstract void onReset();
}
