/*
 * Network callback: a failure with NetworkException, or a response body whose handling may throw
 * JSONException.
 */
package app.ui;

import org.json.JSONException;

public interface ResponseCallback7 {
    void onFailure(NetworkException networkException);

    void onResponse(String responseBody) throws JSONException;
}
