/*
 * Abstract RecyclerView view holder typed by D; its constructor only passes the view to the
 * superclass.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseTextHeaderViewHolder<D> extends RecyclerView.ViewHolder {
    public BaseTextHeaderViewHolder(View view) {
        super(view);
    }
}
