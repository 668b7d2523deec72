/*
 * Receives a guide action's outcome, either cancelled or succeeded.
 */
package app.ui;

public interface GuideActionCallback {
    void onCancel();

    void onSuccess();
}
