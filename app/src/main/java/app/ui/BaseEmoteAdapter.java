/*
 * Bridges the untyped bindHolder callback to typed holders by casting the holder and data, then
 * calling bind with the holder's adapter position.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseEmoteAdapter<D, VH extends BaseEmoteViewHolder<D>> extends BaseAdapter {
    @Override
    public final void bindHolder(RecyclerView.ViewHolder holder, Object data) {
        @SuppressWarnings("unchecked")
        VH vh = (VH) holder;
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is pending, and
        // bind receives that value unchanged.
        vh.bind(vh.getAdapterPosition(), (D) data);
    }
}
