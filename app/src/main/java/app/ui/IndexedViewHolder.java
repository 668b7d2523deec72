/*
 * View holder that keeps, next to its view, an index fixed at construction.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class IndexedViewHolder extends RecyclerView.ViewHolder {
    public final int index;

    public IndexedViewHolder(int i, View view) {
        super(view);
        this.index = i;
    }
}
