/*
 * Runs once before the next draw of a group. It removes itself from the view tree observer, then
 * walks the group's children and keeps a running width, hiding any child that would reach the
 * parent's width. If it hid any child, it requests a new layout and returns false, which drops the
 * pending frame.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import java.util.Iterator;

public final class ChildWidthFitter implements ViewTreeObserver.OnPreDrawListener {
    public final ViewGroup group;

    public ChildWidthFitter(ViewGroup group) {
        this.group = group;
    }

    @Override
    public final boolean onPreDraw() {
        ViewTreeObserver viewTreeObserver = this.group.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnPreDrawListener(this);
            ViewTreeObserverRegistry.unregisterObserver(viewTreeObserver, this, ViewTreeObserver.OnPreDrawListener.class);
        }

        int w = 0;
        Iterator<View> it = new ViewGroupSequence(this.group).iterator();
        boolean measureEnd = true;
        while (it.hasNext()) {
            View childView = it.next();
            // Children that no longer fit into the parent's width are hidden
            ViewParent parent = this.group.getParent();
            int parentWidth = parent instanceof View ? ((View) parent).getWidth() : 0;
            // Example: the parent is 300 wide and the children are 100, 150 and 80. The first two
            // fit and bring w to 250; the third gives 330, so it is hidden. A hidden child adds
            // nothing to w, so a later, narrower child can still fit. When the parent is not a
            // View its width counts as 0, so every child is hidden.
            if (childView.getWidth() + w >= parentWidth) {
                ViewUtils5.hideView(childView, this.group);
                measureEnd = false;
                continue;
            } else {
                w = w + childView.getWidth();
            }
        }
        if (!measureEnd) {
            this.group.requestLayout();
        }
        return measureEnd;
    }
}
