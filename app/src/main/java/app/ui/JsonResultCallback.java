/*
 * Callback contract for a request that ends in an error code and message, an error with extra
 * data, a JSON object, or a plain success value.
 */
package app.ui;

import org.json.JSONObject;

public interface JsonResultCallback {
    void onError(int code, String message);
    void onJson(JSONObject json);
    void onErrorWithData(int code, String message, Object data);
    void onSuccess(Object data);
}
