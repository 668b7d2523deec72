/*
 * Grid span lookup in which items of view type 1 fill a whole row and all other items take one
 * span; with 4 spans, a type-1 item uses all 4. When the chooser has no adapter, every item gets
 * 1.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class MediaSpanSizeLookup extends SpanSizeBase {
    public final ChooseMediaFragment chooser;
    public final GridLayoutManager layoutManager;

    public MediaSpanSizeLookup(ChooseMediaFragment chooser, GridLayoutManager layoutManager) {
        this.chooser = chooser; this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        RecyclerAdapter adapter = chooser.adapter;
        return (adapter != null && adapter.getItemViewType(position) == 1) ? layoutManager.getSpanCount() : 1;
    }
}
