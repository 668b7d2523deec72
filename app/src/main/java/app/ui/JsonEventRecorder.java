/*
 * Contract for recording an event into a given JSONObject, plus a reset method.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonEventRecorder {
    void recordEvent(JSONObject param1, String param2, String param3, int param4, boolean param5) throws JSONException;

    void reset();
}
