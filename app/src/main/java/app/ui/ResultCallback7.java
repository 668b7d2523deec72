/*
 * Two-outcome callback: failure with exception and details, or success with JSON.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public interface ResultCallback7 {
    void onFailure(Exception exc, String str, Map<String, String> map);

    void onSuccess(Integer num, JSONObject json, boolean flag);
}
