/*
 * Base view holder whose subclasses draw an item in bind(position, item); recycle does nothing
 * unless a subclass overrides it.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EoyBaseViewHolder<D> extends RecyclerView.ViewHolder {
    public EoyBaseViewHolder(final View itemView) {
        super(itemView);
    }

    public abstract void bind(int position, Object item);

    public void recycle() {
    }
}
