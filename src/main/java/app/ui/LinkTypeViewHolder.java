/*
 * Row holder for ChoiceAdapter2 lists that keeps its owning adapter beside the item view.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LinkTypeViewHolder extends RecyclerView.ViewHolder {
    public final ChoiceAdapter2 adapter;

    public LinkTypeViewHolder(ChoiceAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
