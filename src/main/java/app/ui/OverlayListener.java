/*
 * Declares callbacks for an overlay being shown and for its text or text state changing.
 */
package app.ui;

public interface OverlayListener {
    void onShow();

    void onTextChanged(String text);

    void onTextStateChanged(TextState2 state);
}
