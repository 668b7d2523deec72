/*
 * Declares a single no-argument callback that signals a close.
 */
package app.ui;

public interface ScreenCloseListener  {
    void onClose();
}
