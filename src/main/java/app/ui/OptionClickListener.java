/*
 * Forwards a throttled click on an option icon to the adapter's item listener, passing the
 * position captured at bind time and the holder's item view.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OptionClickListener extends DebouncedClickListener9 {
    public final FeelgoodOptionAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public OptionClickListener(FeelgoodOptionAdapter feelgoodOptionAdapter, RecyclerView.ViewHolder viewHolder, int i) {
        // Passes 300 to the base class as its throttle interval.
        super(300L);
        this.adapter = feelgoodOptionAdapter;
        this.holder = viewHolder;
        this.position = i;
    }

    @Override
    public final void onThrottledClick(View view) {
        if (view != null) {
            // The listener is read at click time, so one set after binding still gets clicks; with
            // none set, the click is dropped.
            ItemClickCallback itemClickCallback = adapter.itemListener;
            if (itemClickCallback != null) {
                View view2 = holder.itemView;
                itemClickCallback.onItemClick(position, view2);
            }
        }
    }
}
