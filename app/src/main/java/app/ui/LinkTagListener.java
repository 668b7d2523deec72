/*
 * Click and visibility callbacks for a link tag view.
 */
package app.ui;

public interface LinkTagListener {
    void onClicked();

    void onHidden();

    void onShown();
}
