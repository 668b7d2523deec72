/*
 * RecyclerView holder for an inflated sheet row, with a public item field; the constructor only
 * hands the view to ViewHolder.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder21 extends RecyclerView.ViewHolder {
    public BaseSheetItem item;

    public ItemViewHolder21(View view) {
        super(view);
    }
}
