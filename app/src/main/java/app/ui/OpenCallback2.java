/*
 * Receives the outcome of an open attempt as either success or failure.
 */
package app.ui;

public interface OpenCallback2 {
    void onSuccess();

    void onFailure();
}
