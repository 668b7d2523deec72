/*
 * RecyclerView view holder base whose subclasses fill their view from a position and an untyped
 * item.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SkuViewHolder<T> extends RecyclerView.ViewHolder {
    public SkuViewHolder(View view) {
        super(view);
    }

    public abstract void bind(int position, Object item);
}
