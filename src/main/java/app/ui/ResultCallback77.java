/*
 * Callback that reports completion and keyboard changes, with a KeyboardChangeReason.
 */
package app.ui;

public interface ResultCallback77 {
    public void onComplete();

    public void onKeyboardChanged(KeyboardChangeReason keyboardChangeReason);
}
