/*
 * Callback taking a log event name, a ReportTarget2 destination, and category, metric and extra
 * JSON payloads.
 */
package app.ui;

import org.json.JSONObject;

public interface ExternalLinkCallback {
   void onLogResult(ReportTarget2 target, String eventName, JSONObject category, JSONObject metric, JSONObject extra);
}
