/*
 * RecyclerView view holder that keeps its row view in a public final field for direct access.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder22 extends RecyclerView.ViewHolder {

    public final View itemView;

    public ItemViewHolder22(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }
}
