/*
 * Receives either a RequestErrorState result or a bare error signal.
 */
package app.ui;

import org.json.JSONException;

public interface LoadCallback7 {
    void onResult(RequestErrorState result);

    void onError() throws JSONException;
}
