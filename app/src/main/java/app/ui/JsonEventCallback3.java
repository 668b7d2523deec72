/*
 * Receives an event as a category and an action string, plus a JSONObject of parameters.
 */
package app.ui;

import org.json.JSONObject;

/** Handles JSON-formatted events. */
public interface JsonEventCallback3 {
    void sendJsonEvent(String category, String action, JSONObject parameters);
}
