/*
 * Callback for a preview request: onError gets a message, onSuccess nothing.
 */
package app.ui;

public interface PreviewResultListener {
    void onError(String msg);

    void onSuccess();
}
