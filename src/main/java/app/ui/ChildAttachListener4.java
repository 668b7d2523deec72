/*
 * Hands each newly attached RecyclerView child to a LoadMoreHelper. The position comes from
 * getBindingAdapterPosition, falling back to getAdapterPosition, and children with no valid
 * position are skipped. In scroll-highlight mode the holder's states are reset before the whole
 * visible range is recomputed; otherwise only that holder goes to scheduleHighlight.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChildAttachListener4 implements ChildAttachListener5 {
    public final LoadMoreHelper host;

    public ChildAttachListener4(final LoadMoreHelper host) {
        this.host = host;
    }

    @Override
    public final void onChildAttached(View child) {
        Integer bindingAdapterPosition;
        LoadMoreHelper host = this.host;
        RecyclerView recyclerView = host.recyclerView;
        // A detached helper has no view, so attaches are ignored.
        if (recyclerView == null) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
        bindingAdapterPosition = holder.getBindingAdapterPosition();
        int adapterPosition;
        if (bindingAdapterPosition.intValue() >= 0) {
            adapterPosition = bindingAdapterPosition;
        } else {
            adapterPosition = holder.getAdapterPosition();
        }
        if (adapterPosition < 0) return;
        if (host.scrollHighlight) {
            MusicViewHolder musicViewHolder = holder instanceof MusicViewHolder ? (MusicViewHolder) holder : null;
            if (musicViewHolder != null) {
                // Cleared first so the attached holder starts without earlier states before the
                // visible range is recomputed.
                musicViewHolder.setSelectedState(false);
                musicViewHolder.setPressedState(false);
            }
            host.highlightVisible();
        } else {
            host.scheduleHighlight(holder, adapterPosition);
        }
    }

    @Override
    public final void onChildDetached(View view) {
    }
}
