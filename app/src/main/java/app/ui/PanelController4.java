/*
 * Controls a panel's visibility, enabled state, expansion query, dismissal and current index, with
 * optional animation.
 */
package app.ui;

public interface PanelController4 {
    int getCurrentIndex();

    boolean isExpanded();

    boolean isVisible();

    void onDismiss();

    void onHide();

    void onShow();

    void setCurrentIndex(int index, boolean animated);

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);
}
