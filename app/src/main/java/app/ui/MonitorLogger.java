/*
 * Sink interface for monitoring data, delivered as a single JSONObject per call.
 */
package app.ui;

import org.json.JSONObject;

public interface MonitorLogger {
    void log(JSONObject data);
}
