/*
 * Receives bridge outcomes: int-plus-message errors, optionally with data, or JSON or object
 * successes.
 */
package app.ui;

import org.json.JSONObject;

public interface BridgeCallback {

    void onError(int i, String str);

    void onErrorWithData(int i, String str, Object obj);

    void onJsonSuccess(JSONObject obj);

    void onSuccess(Object obj);

}
