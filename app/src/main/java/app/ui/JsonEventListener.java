/*
 * Callback that receives an event name with its JSON parameters; FullSampleEventListener
 * implements it.
 */
package app.ui;

import org.json.JSONObject;

public interface JsonEventListener {
    void onEvent(String eventName, JSONObject params);
}
