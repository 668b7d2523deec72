/*
 * Declares the callbacks a listener gets when an action is cancelled or confirmed.
 */
package app.ui;

public interface AILiveActionListener extends ComponentMarker {
    void onCancel();

    void onConfirm();
}
