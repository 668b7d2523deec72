/*
 * Base RecyclerView view holder for ViewItem2 rows. Each subclass implements bind to apply one
 * item at a position.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder15<T extends ViewItem2> extends RecyclerView.ViewHolder {
    public BaseViewHolder15(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item, int position);
}
