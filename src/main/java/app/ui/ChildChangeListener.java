/*
 * Keeps a FlipperLayout's children list and current view in step as children are added or removed.
 * A child added while no view is current becomes visible and goes to index 0, and every later
 * child is hidden and appended. On removal the child is dropped, and the current view is cleared
 * when it was the removed child or when the list becomes empty.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class ChildChangeListener implements ViewGroup.OnHierarchyChangeListener {
    public final FlipperLayout parentLayout;

    public ChildChangeListener(FlipperLayout flipperLayout) {
        this.parentLayout = flipperLayout;
    }

    @Override
    public final void onChildViewAdded(View view, View view2) {
        // Null children are ignored on add, but a null removal can still clear the current view
        // when the list is empty.
        if (view2 != null) {
            // The first child becomes the visible one; later children start hidden.
            if (this.parentLayout.currentView == null) {
                LiveUtilsKt.setVisible(view2);
                FlipperLayout flipperLayout = this.parentLayout;
                flipperLayout.currentView = view2;
                ListProtector.add(flipperLayout.children, 0, view2);
                return;
            }
            LiveUtilsKt.setGone(view2);
            this.parentLayout.children.add(view2);
        }
    }

    @Override
    public final void onChildViewRemoved(View view, View view2) {
        if (view2 != null) {
            this.parentLayout.children.remove(view2);
        }
        // No replacement is chosen here. The remaining children stay hidden, and the next child
        // added becomes current and visible.
        if (this.parentLayout.children.size() == 0 || view2 == this.parentLayout.currentView) {
            this.parentLayout.currentView = null;
        }
    }
}
