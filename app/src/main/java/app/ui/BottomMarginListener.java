/*
 * Callbacks for shown and hidden events and for setting or resetting a bottom margin offset.
 */
package app.ui;

public interface BottomMarginListener {
    void applyOffset(int i);

    void onHidden();

    void onShown();

    void resetMargin();
}
