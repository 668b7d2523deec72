/*
 * Receives primary and secondary events as type, creation time and JSON body, plus time-only
 * updates.
 */
package app.ui;

import org.json.JSONObject;

public interface AppLogEventListener2 {
    void onEvent(String log_type, long created_at, JSONObject event_body);
    void onTimeUpdate(long created_at);
    void onSecondaryEvent(String log_type, long created_at, JSONObject event_body);
}
