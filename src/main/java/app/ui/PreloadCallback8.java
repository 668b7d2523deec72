/*
 * Callback for a preload's start, success and failure, with an error code and a reason.
 */
package app.ui;

public interface PreloadCallback8 {
    void onFailed(String str, int errorCode, PreloadFailureReason reason);

    void onStart(String str);

    void onSuccess(String str);
}
