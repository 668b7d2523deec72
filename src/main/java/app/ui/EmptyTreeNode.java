/*
 * Placeholder TreeNodeView that only holds a list of child nodes. It has no view, no parent and
 * node id 0, and every lifecycle, layout and notification call does nothing. Because setParent is
 * ignored, getParent returns null even after a parent has been set.
 */
package app.ui;

import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class EmptyTreeNode implements TreeNodeView {
    public final List<TreeNodeView> children;

    @Override
    public final View getView() {
        return null;
    }

    @Override
    public final TreeNodeView getParent() {
        return null;
    }

    public EmptyTreeNode(List<? extends TreeNodeView> children) {
        // Keeps the caller's own list through an unchecked cast rather than a copy, so later
        // changes made through either reference are seen by both.
        this.children = (List<TreeNodeView>) children;
    }

    @Override // app.ui.TreeNodeView
    public final void setParent(TreeNodeView parent) {
    }

    @Override // app.ui.TreeNodeView
    public final void setSize(Size rect) {
    }

    @Override // app.ui.TreeNodeView
    public final void bindView(ViewGroup container) {
    }

    @Override // app.ui.TreeNodeView
    public final void notifyCardAppeared(int index, boolean isNew) {
    }

    @Override // app.ui.TreeNodeView
    public final void unbindView(ViewGroup container) {
    }

    @Override // app.ui.TreeNodeView
    public final void layoutView(ViewGroup container) {
    }

    @Override // app.ui.TreeNodeView
    public final void refresh() {
    }

    @Override // app.ui.TreeNodeView
    public final long getNodeId() {
        // Every instance returns 0, so ids cannot tell these placeholders apart.
        return 0;
    }

    @Override // app.ui.TreeNodeView
    public final void destroy() {
    }

    @Override // app.ui.TabPageFactory
    public final void onPageChanged(int index) {
    }
}
