/*
 * RecyclerView holder for an inbox item, with a view type constant of 0.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class InboxItemViewHolder extends RecyclerView.ViewHolder implements IndexedCallback<LoadMoreItem> {
    public static final int viewType = 0;

    public InboxItemViewHolder(View view) {
        super(view);
    }

    @Override
    public final void onItemChanged(int position, DiffItem item) {
    }
}
