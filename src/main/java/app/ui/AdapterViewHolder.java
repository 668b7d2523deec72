/*
 * Holds one RecyclerView item view along with a reference to the TemplateSlotAdapter passed in.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterViewHolder extends RecyclerView.ViewHolder {

    public final TemplateSlotAdapter adapter;

    public AdapterViewHolder(TemplateSlotAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
