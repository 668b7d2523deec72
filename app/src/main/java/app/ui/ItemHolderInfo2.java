/*
 * Immutable bundle that pairs a RecyclerView view holder with four edge coordinates; the
 * constructor stores each argument unchanged in a public final field.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Simple holder bundle.
 */
public final class ItemHolderInfo2 {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;
    public final RecyclerView.ViewHolder viewHolder;

    /**
     * Arguments come in left, top, right, bottom order, which differs from the field declaration
     * order, so callers must pass them positionally in this sequence.
     */
    public ItemHolderInfo2(RecyclerView.ViewHolder viewHolder, int left, int top, int right, int bottom) {
        this.viewHolder = viewHolder;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
