/*
 * Declares four no-argument notifications for autofill: start, success, failure and cancel.
 */
package app.ui;

public interface AutofillCallback {

    void onStart();
    void onSuccess();
    void onFailure();
    void onCancel();
}
