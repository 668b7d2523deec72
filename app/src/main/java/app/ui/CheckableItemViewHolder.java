/*
 * Wraps a CellView as the RecyclerView holder that CheckableItemAdapter creates and binds.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckableItemViewHolder extends RecyclerView.ViewHolder {

    public CheckableItemViewHolder(CellView cellView) {
        super(cellView);
    }
}
