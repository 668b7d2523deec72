/*
 * Callback with no arguments that signals either success or failure.
 */
package app.ui;

public interface DualCallback {
    void onSuccess();
    void onFailure();
}
