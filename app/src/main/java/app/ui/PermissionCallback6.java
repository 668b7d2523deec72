/*
 * Callback with success, failure-with-message and cancel outcomes, fed by CallbackAdapter10.
 */
package app.ui;

public interface PermissionCallback6 {

    void onSuccess();

    void onFailure(String message);

    void onCancel();
}
