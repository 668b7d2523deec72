/*
 * Receives either a plain text message or a thrown error from whatever produces them.
 */
package app.ui;

public interface ErrorMessageCallback {
    void onMessage(String message);

    void onError(Throwable throwable);
}
