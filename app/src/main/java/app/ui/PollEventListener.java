/*
 * Callback interface with four no-argument notifications and no return values.
 */
package app.ui;

public interface PollEventListener {
    void onRotate();
    void onOpen();
    void onClose();
    void onDismiss();
}
