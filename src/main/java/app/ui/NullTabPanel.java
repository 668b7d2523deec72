/*
 * TabPanel2 that holds a view but does nothing else. getPanelView returns that view, every state
 * query gives false, zero, an empty title or null, and every mutator and callback registration is
 * ignored.
 */
package app.ui;

import android.view.View;

public final class NullTabPanel implements TabPanel2 {
    public final View view;

    public NullTabPanel(View view) {
        super();
        this.view = view;
    }

    @Override
    public final void addPanelCallback(SectionListener listener) {
    }

    @Override
    public final void attachParent(ParentListener parent) {
    }

    @Override
    public final boolean checkPanelItem(String key, boolean flag) {
        return false;
    }

    @Override
    public final int getPanelHeight() {
        return 0;
    }

    @Override
    public final SectionHolder getPanelItem(String key) {
        // Always null, so callers must handle a missing item.
        return null;
    }

    @Override
    public final String getPanelTitle() {
        return "";
    }

    @Override
    public final View getPanelView() {
        // The only member that returns caller-supplied state: the view given to the constructor.
        return this.view;
    }

    @Override
    public final void hidePanel() {
    }

    @Override
    public final boolean isPanelEnabled() {
        return false;
    }

    @Override
    public final boolean isPanelExpanded() {
        return false;
    }

    @Override
    public final boolean isPanelLocked() {
        return false;
    }

    @Override
    public final boolean isPanelShown() {
        return false;
    }

    @Override
    public final void removePanelCallback(SectionListener listener) {
    }

    @Override
    public final void setPanelListener(CommentPageHost host) {
    }

    @Override
    public final void setPanelSize(int width, int height) {
    }

    @Override
    public final void showPanel() {
    }
}
