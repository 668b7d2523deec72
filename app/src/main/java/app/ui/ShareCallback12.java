/*
 * Receives three share-flow notifications: dismissal, success and preparation.
 */
package app.ui;

public interface ShareCallback12 {
    void onDismiss();
    void onSuccess();
    void onPrepared();
}
