/*
 * Single-method callback that hands a result over as a JSON object.
 */
package app.ui;

import org.json.JSONObject;

public interface JsonResultCallback2 {
    void onResult(JSONObject json);
}
