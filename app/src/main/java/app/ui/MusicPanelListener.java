/*
 * Callbacks for a music panel being shown, hidden or collapsed.
 */
package app.ui;

public interface MusicPanelListener {
    void onCollapse();

    void onHide();

    void onShow();
}
