/*
 * View holder whose item view is a nested RecyclerView, paired with the EffectSelectionController
 * stored as its binder.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class EffectViewHolder10 extends RecyclerView.ViewHolder {
    public final EffectPanel3 binder;
    public EffectViewHolder10(final RecyclerView recyclerView, final EffectSelectionController binder) {
        super(recyclerView);
        this.binder = binder;
    }
}
