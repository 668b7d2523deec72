/*
 * Base RecyclerView holder that inflates its item view from a layout id, using the parent's
 * context. Subclasses pass in their layout and look up child views on itemView.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutViewHolder<DATA extends StyledItem> extends RecyclerView.ViewHolder {
    public LayoutViewHolder(final int layoutId, final ViewGroup parent) {
        super(ViewUtils5.inflate(ViewUtils5.from(parent.getContext()), layoutId, parent, false));
    }
}
