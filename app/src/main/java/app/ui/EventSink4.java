/*
 * Receives a named event with a JSON payload; implementations decide where it is delivered.
 */
package app.ui;

import org.json.JSONObject;

public interface EventSink4 {
    void emit(String str, JSONObject jSONObject);
}
