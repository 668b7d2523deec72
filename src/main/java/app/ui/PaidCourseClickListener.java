/*
 * Debounced click handler for a paid-course card that reports the item to the adapter's listener,
 * using the card's context.
 */
package app.ui;

import android.view.View;

public final class PaidCourseClickListener extends DebouncedClickListener {
    public final ThirdPartyLinkAdapter adapter;
    public final ItemViewHolder holder;
    public final PaidCourseItem item;

    public PaidCourseClickListener(ThirdPartyLinkAdapter thirdPartyLinkAdapter, ItemViewHolder holder, PaidCourseItem item) {
        super(300L);
        this.adapter = thirdPartyLinkAdapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view == null) {
            return;
        }
        // While the adapter's locked flag is set, clicks are dropped and no item click reaches the
        // listener.
        if (this.adapter.locked) {
            return;
        }
        this.adapter.listener.onItemClick(this.holder.itemView.getContext(), this.item);
    }
}
