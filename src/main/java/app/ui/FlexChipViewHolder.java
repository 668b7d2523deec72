/*
 * Holds the ChipView2 that serves as a flex row's item view and clears its padding when created.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class FlexChipViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    public final ChipView2 chipView;

    public FlexChipViewHolder(@NonNull ChipView2 chipView) {
        super(chipView);
        this.chipView = chipView;

        chipView.setPadding(0, 0, 0, 0);
    }
}
