/*
 * Recycled view pool that checks each holder it hands out: if the holder's item view still has a
 * ViewGroup parent, the view is detached from it first. This matters because a view that still has
 * a parent cannot be added to another ViewGroup.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

public final class DetachingRecycledViewPool extends RecyclerView.RecycledViewPool {
    @Override
    public final RecyclerView.ViewHolder getRecycledView(int i) {
        RecyclerView.ViewHolder recycledView = super.getRecycledView(i);
        // A null holder means the pool had nothing for view type i, and it is returned unchanged.
        if (recycledView != null) {
            View itemView = recycledView.itemView;
            if (itemView != null) {
                // a recycled item view may still be attached to its old parent
                ViewParent parent = itemView.getParent();
                if (parent instanceof ViewGroup) {
                    ViewUtils.detachFromParent(itemView, (ViewGroup) parent);
                }
            }
        }
        return recycledView;
    }
}
