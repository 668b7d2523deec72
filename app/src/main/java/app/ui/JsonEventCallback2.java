/*
 * Callback contract that receives an event name and its JSON arguments.
 */
package app.ui;

import org.json.JSONObject;

public interface JsonEventCallback2 {
   void onEvent(String event, JSONObject args);
}
