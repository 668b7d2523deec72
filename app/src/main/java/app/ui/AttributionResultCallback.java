/*
 * Callback that reports an attribution outcome as a status code, a message and a success flag.
 */
package app.ui;

public interface AttributionResultCallback {
    void onResult(int statusCode, String message, boolean success);
}
