/*
 * Payload-free callback for cancellation, failure or success outcomes.
 */
package app.ui;

public interface ResultCallback22 {
    void onCancel();

    void onFail();

    void onSuccess();
}
