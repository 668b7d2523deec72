/*
 * Operations an overlay panel exposes: its content view, listener binding, expanded and showing
 * state, layout changes, and showing it.
 */
package app.ui;

import android.view.View;

public interface OverlayPanel {
    View getContentView();
    void bindListener(ShowParams showParams);
    boolean isExpanded();
    boolean isShowing();
    void setLayoutState(boolean isExpanded, boolean animate);
    void show();
}
