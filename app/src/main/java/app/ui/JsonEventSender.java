/*
 * Callback contract that sends a named event with three JSON objects.
 */
package app.ui;

import org.json.JSONObject;

public interface JsonEventSender {

    void send(String str, JSONObject jSONObject, JSONObject jSONObject2, JSONObject jSONObject3);
}
