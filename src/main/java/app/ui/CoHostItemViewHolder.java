/*
 * Holds one row's name and radio views and forwards row clicks to the owning
 * SelectableCountAdapter's onItemClick callback, passing the TakeTheStageTimeOptionItem currently
 * bound to the row.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class CoHostItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final SelectableCountAdapter adapter;
    /**
     * Not assigned in this class; while it is null, onClick does nothing.
     */
    public TakeTheStageTimeOptionItem item;
    public final ScalableTextView2 nameView;
    public final ScalableTextView radioView;

    public CoHostItemViewHolder(SelectableCountAdapter selectableCountAdapter, View view) {
        super(view);
        this.adapter = selectableCountAdapter;
        this.nameView = (ScalableTextView2) view.findViewById(R.id.yrr);
        this.radioView = (ScalableTextView) view.findViewById(R.id.x6q);
        // Registers this holder as the click listener of the whole row view, so a tap anywhere on
        // the row reaches onClick.
        ViewUtils5.setClickListener(this, this.itemView);
    }

    @Override
    public final void onClick(View view) {
        TakeTheStageTimeOptionItem takeTheStageTimeOptionItem = this.item;
        if (takeTheStageTimeOptionItem != null) {
            this.adapter.onItemClick.invoke(takeTheStageTimeOptionItem);
        }
    }
}
