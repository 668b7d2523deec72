/*
 * RecyclerView holder whose item view is a SelectableChipView, kept with its concrete type in
 * chipView for binding.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ChipViewHolder extends RecyclerView.ViewHolder {
    public final SelectableChipView chipView;

    public ChipViewHolder(SelectableChipView selectableChipView) {
        super(selectableChipView);
        this.chipView = selectableChipView;
    }
}
