/*
 * Declares a callback that receives an integer event code and a JSON payload.
 */
package app.ui;

import org.json.JSONObject;

public interface ResultCallback92 {
    void onResult(int event, JSONObject data);
}
