/*
 * Contract for objects that write their own fields into a given JSONObject.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonWritable {
    void write(JSONObject json) throws JSONException;
}
