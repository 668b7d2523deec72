/*
 * Watches child views as they attach. When the view at the first position after the tracker's
 * headers attaches, it stores in a shared boolean holder whether that item is taller than the
 * RecyclerView. Detach events are ignored, and the flag is only written, never cleared here.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AttachVisibilityListener implements ChildAttachListener {
    public final VisibleItemTracker3 tracker;

    public final BooleanHolder tallItemFlag;

    // Records whether the first item after the headers is taller than the list itself.
    @Override
    public final void onChildAttached(View view) {
        RecyclerView.ViewHolder childViewHolder = this.tracker.recyclerView.getChildViewHolder(view);
        // Binding position minus header count is zero only for the first content row. For example,
        // with two headers the holder at binding position 2 matches.
        if (childViewHolder != null && childViewHolder.getBindingAdapterPosition() - this.tracker.getHeaderCount() == 0) {
            boolean z;
            // The comparison is strict: an item exactly as tall as the list sets the flag to
            // false. Each reattach of that row overwrites the earlier value.
            if (childViewHolder.itemView.getHeight() > this.tracker.recyclerView.getHeight()) {
                z = true;
            } else {
                z = false;
            }
            this.tallItemFlag.element = z;
        }
    }

    public AttachVisibilityListener(VisibleItemTracker3 tracker, BooleanHolder tallItemFlag) {
        this.tracker = tracker;
        this.tallItemFlag = tallItemFlag;
    }

    @Override
    public final void onChildDetached(View view) {
    }
}
