/*
 * Debounced click handler for one sorted image item.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickListener10 extends DebouncedClickListener15 {
    public final ImageSortAdapter adapter;
    public final DraweeImageView imageView;
    public final RecyclerView.ViewHolder vh;

    @Override
    public final void onClick(View view) {
        // The click acts only when the cover is not fixed, or when the adapter's isAllowed check
        // passes. Both checks are evaluated on each click.
        if (!this.adapter.isCoverFixed.invoke().booleanValue() || this.adapter.isAllowed.invoke().booleanValue()) {
            int itemSpacing = CoverSelectView.itemSpacing;
            // At the default ratio for the adapter's scaleFactor, hasOverlay is set before the
            // listener is told about the item.
            if (TextStickerLayoutUtils.isDefaultRatio(this.adapter.scaleFactor)) {
                this.adapter.hasOverlay = true;
            }
            ActionListener9 actionListener9 = this.adapter.actionListener;
            if (actionListener9 != null) {
                // The layout position is read at click time, so the reported position stays
                // current even if items were reordered after this listener was made.
                actionListener9.onItemMoved(this.imageView, this.vh.getLayoutPosition());
            }
        }
    }

    public ItemClickListener10(ImageSortAdapter imageSortAdapter, DraweeImageView draweeImageView, RecyclerView.ViewHolder viewHolder) {
        super(600, 2);
        this.adapter = imageSortAdapter;
        this.imageView = draweeImageView;
        this.vh = viewHolder;
    }
}
