/*
 * Wraps a CellView as the RecyclerView holder that SingleSelectionAdapter creates and binds.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class SingleSelectionViewHolder extends RecyclerView.ViewHolder {

    public SingleSelectionViewHolder(CellView cellView) {
        super(cellView);
    }
}
