/*
 * Contract for objects that render themselves as one JSON object and may fail with JSONException.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public interface TaskReport {
    public JSONObject toJson() throws JSONException;
}
