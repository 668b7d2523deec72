/*
 * Declares the contract for a floating panel: its view, attached views, show and hide, reset,
 * shown state, stickiness and interactivity.
 */
package app.ui;

import android.view.View;

public interface FloatingPanelController {
    View getPanelView();
    void attachView(View view);
    void detachView(View view);
    void show();
    void hide();
    void reset();
    boolean isPanelShown();
    void setSticky(boolean sticky);
    void setInteractive(boolean interactive);
}
