/*
 * Receives pusher statistics and JSON results through two separate callback methods.
 */
package app.ui;

import org.json.JSONObject;

public interface ResponseHandler {
    void onStats(PusherStats stats);
    void onJsonResult(JSONObject result);
}
