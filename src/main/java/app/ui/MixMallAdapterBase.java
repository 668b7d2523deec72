/*
 * Base adapter that, on each bind, routes the item view's click to whatever listener is set at
 * click time and marks the selected holder.
 */
package app.ui;

import android.view.View;

public abstract class MixMallAdapterBase<VH extends BaseMallViewHolder> extends RecyclerAdapter<VH> {
    public boolean autoBind = true;
    public int selectedPosition = -1;
    public AdapterBinding listener;

    @Override
    public void onBindViewHolder(VH holder, int position) {
        View view = holder.itemView;
        ViewUtils.setClickListener(v -> {
            AdapterBinding listener = this.listener;
            if (listener != null) {
                listener.onItemClicked(holder);
            }
        }, view);

        // Only the holder at selectedPosition is bound; the default -1 marks none.
        holder.bound = position == selectedPosition;
    }
}
