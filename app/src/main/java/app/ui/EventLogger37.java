/*
 * Contract for logging an event, either plain or with an extra JSON payload; both methods may
 * throw JSONException.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public interface EventLogger37 {

    void logEvent(long msg, String scene, String logMainPart) throws JSONException;

    void logEventWithExtra(int logType, String label, String method, long contentId, JSONObject extra) throws JSONException;

}
