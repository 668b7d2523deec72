/*
 * Callback for a named message with its JSON data, a status code and a context; implementations
 * may throw JSONException.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public interface MessageHandler2 {

    void handleMessage(String message, JSONObject data, int status, MessageContext2 messageContext) throws JSONException;
}
