/*
 * Callback for keyboard height changes, given in pixels with a shown flag.
 */
package app.ui;

public interface KeyboardHeightListener {
    void onKeyboardHeightChanged(int keyboardHeight, boolean isVisible);
}
