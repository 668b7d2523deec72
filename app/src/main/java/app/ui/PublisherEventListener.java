/*
 * Callback interface for publisher events: raw JSON events, int error codes, session start and
 * end, and the first rendered frame. PublisherEventForwarder implements it.
 */
package app.ui;

import org.json.JSONObject;

public interface PublisherEventListener {
    void onJsonEvent(JSONObject json);
    void onErrorCode(int code);
    void onSessionStart();
    void onSessionEnd();
    void onFirstFrameRendered();
}
