/*
 * Callback contract receiving an event name with its JSON parameters, implemented here by
 * ReferenceEventForwarder.
 */
package app.ui;

import org.json.JSONObject;

public interface EventListener29 {
    void onEvent(String eventName, JSONObject eventParams);
}
