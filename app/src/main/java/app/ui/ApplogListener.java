/*
 * Declares a callback that receives an event name and its JSON parameters.
 */
package app.ui;

import org.json.JSONObject;

public interface ApplogListener {
    void onEvent(String eventName, JSONObject params);
}
