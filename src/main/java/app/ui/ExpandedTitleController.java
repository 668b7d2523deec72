/*
 * Adapts an ExpandedTitleModule to the PanelController4 interface, mostly by writing module fields
 * or forwarding to module methods. The enabled, visible and height settings are stored on the
 * module. Show maps to showPanel and hide maps to updatePanel. The reported index is the module's
 * displayMode, and the same value blocks toggling when it equals 1.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.shortvideo.image.ExpandedTitleModule;

public final class ExpandedTitleController implements PanelController4 {
    public final ExpandedTitleModule module;

    public ExpandedTitleController(ExpandedTitleModule module) {
        this.module = module;
    }

    @Override
    public void setEnabled(boolean z) {
        // The module keeps the inverse, so enabling clears panelDisabled.
        this.module.panelDisabled = !z;
    }

    @Override
    public void setHeight(int height, boolean flag) {
        ExpandedTitleModule titleModule = this.module;
        titleModule.panelHeight = height;
        View layout = titleModule.panelView;
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        // The module field is updated in every case, but a layout pass is requested only when the
        // height actually changes.
        if (lp.height != height) {
            titleModule.panelView.getLayoutParams().height = height;
            titleModule.panelView.requestLayout();
        }
        // A true flag asks the module to update the panel at once after the resize.
        if (flag) {
            titleModule.updatePanel();
        }
    }

    @Override
    public void setVisible(boolean z) {
        this.module.panelVisible = z;
    }

    @Override
    public void onShow() {
        this.module.showPanel();
    }

    @Override
    public void onHide() {
        this.module.updatePanel();
    }

    @Override
    public void toggle() {
        ExpandedTitleModule titleModule = this.module;
        View container = titleModule.expandedContainer;
        // The new state is the opposite of the container's current visibility: VISIBLE (0) leads
        // to collapsing, INVISIBLE or GONE leads to expanding.
        boolean shouldShow = !(container.getVisibility() == 0);

        // While displayMode is 1, toggling is ignored entirely.
        if (titleModule.displayMode != 1) {
            titleModule.setExpanded(shouldShow);
            titleModule.updatePanel();
        }
    }

    @Override
    public boolean isExpanded() {
        return this.module.isExpanded();
    }

    @Override
    public boolean isVisible() {
        return this.module.panelVisible;
    }

    @Override
    public int getCurrentIndex() {
        return this.module.displayMode;
    }
}
