/*
 * Listener told of a cancellation, or of an error with a message string.
 */
package app.ui;

public interface StatusListener5 {
    void onCancel();

    void onError(String str);
}
