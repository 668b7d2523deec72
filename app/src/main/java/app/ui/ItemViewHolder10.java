/*
 * Bare holder the paging adapter uses for its load-more and header rows.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder10 extends RecyclerView.ViewHolder {

    public ItemViewHolder10(View view) {
        super(view);
    }

}
