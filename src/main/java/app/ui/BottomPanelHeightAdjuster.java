/*
 * Sizes a panel to fill the space in a container below an app bar by setting the panel's height to
 * the container height minus the bar height.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class BottomPanelHeightAdjuster {
    public final CoordinatorParent container;
    public final IMAppBarLayout appBar;
    public final View panel;

    public LayoutChangeListener18 layoutListener;

    public BottomPanelHeightAdjuster(CoordinatorParent container, IMAppBarLayout appBar, View panel) {
        this.container = container;
        this.appBar = appBar;
        this.panel = panel;
    }

    public final void adjustHeight() {
        ViewGroup.LayoutParams lp = panel.getLayoutParams();
        // Only panels whose layout params are CoordinatorLayoutParams are resized; any other
        // params, or none, leave the panel as it is.
        if (!(lp instanceof CoordinatorLayoutParams)) return;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
        if (params == null) return;

        // For example, an 1800 px container with a 200 px app bar gives a 1600 px panel.
        int target = container.getHeight() - appBar.getHeight();
        // A zero or negative target, as before layout has run, is ignored, and an unchanged height
        // is not reapplied.
        if (params.height != target && target > 0) {
            params.height = target;
            ViewUtils5.setLayoutParams(panel, params);
        }
    }
}
