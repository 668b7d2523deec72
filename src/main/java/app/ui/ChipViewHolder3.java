package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder that keeps the ChipView typed, so binding needs no cast from itemView.
 */
public final class ChipViewHolder3 extends RecyclerView.ViewHolder {
    public final ChipView chipView;

    public ChipViewHolder3(ChipView chipView) {
        super(chipView);
        this.chipView = chipView;
    }
}
