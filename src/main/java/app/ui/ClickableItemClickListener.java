/*
 * Click handler for an extra grid item. On a single click it looks up the item at a fixed position
 * in the adapter's extra item list and passes the holder's item view to that item's own click
 * listener.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

public final class ClickableItemClickListener extends BaseClickListener2 {
    public final MediaGridAdapter adapter;
    public final int position;
    public final MediaViewHolder4 holder;
    public ClickableItemClickListener(MediaGridAdapter adapter, int position, MediaViewHolder4 holder) {
        this.adapter = adapter; this.position = position; this.holder = holder;
    }
    @Override
    public void onSingleClick(View view) {
        // The position is fixed when the listener is built, and this size check makes it do
        // nothing past the end of the list; for example, position 3 with 3 extra items does
        // nothing.
        if (((ArrayList) adapter.extraItemList).size() > position) {
            ItemModel4 item = (ItemModel4) ListUtils17.getOrNull(position, adapter.extraItemList);
            if (item != null) {
                View.OnClickListener listener = item.getClickListener();
				if (listener != null) {
					listener.onClick(holder.itemView);
				}
            }
        }
    }
}
