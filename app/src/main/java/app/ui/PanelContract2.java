/*
 * Declares what a collapsible panel must support: changing its expanded, visible, draggable and
 * interactive state, updating offset and labels, answering back presses with a boolean, and
 * receiving lifecycle callbacks.
 */
package app.ui;

import android.view.View;

public interface PanelContract2 {
    void collapsePanel();

    void dismissAllowingStateLoss();

    void expandPanel();

    boolean handleBack(boolean fromUser);

    View getView();

    boolean isPanelLoading();

    void onPanelAnimate();

    void onPanelDismiss();

    void onPanelReady();

    void onPanelShow();

    void refreshPanel();

    void resetPanel();

    void setDraggable(boolean draggable);

    void setInteractive(boolean interactive);

    void setLabels(String first, String second);

    void setOffset(float offset);

    void setVisibleState(boolean visible);
}
