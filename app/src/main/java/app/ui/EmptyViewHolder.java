/*
 * Holder that wraps an item view without binding anything and keeps that view as rootView.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;

    public EmptyViewHolder(View view) {
        super(view);
        this.rootView = view;
    }
}
