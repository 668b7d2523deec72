/*
 * Watches child views of a VisibleItemTracker's list as they attach. When the first row after the
 * headers attaches, it records in a shared boolean holder whether that row is taller than the
 * RecyclerView. Detaching does nothing.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChildVisibilityListener implements ChildAttachListener {
    public final VisibleItemTracker tracker;

    public final BooleanHolder tallItemFlag;

    // Records whether the first item after the headers is taller than the list itself.
    @Override
    public final void onChildAttached(View view) {
        RecyclerView.ViewHolder childViewHolder = this.tracker.recyclerView.getChildViewHolder(view);
        // Only the first content row matches. For example, with one header the holder at binding
        // position 1 is checked, and position 0 is skipped.
        if (childViewHolder != null && childViewHolder.getBindingAdapterPosition() - this.tracker.getHeaderCount() == 0) {
            boolean z;
            // Uses a strict comparison, so equal heights give false. The flag is overwritten each
            // time this row reattaches.
            if (childViewHolder.itemView.getHeight() > this.tracker.recyclerView.getHeight()) {
                z = true;
            } else {
                z = false;
            }
            this.tallItemFlag.element = z;
        }
    }

    public ChildVisibilityListener(VisibleItemTracker tracker, BooleanHolder tallItemFlag) {
        this.tracker = tracker;
        this.tallItemFlag = tallItemFlag;
    }

    @Override
    public final void onChildDetached(View view) {
    }
}
