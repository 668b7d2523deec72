/*
 * Row holder that only wraps the root view of a PlaceholderBinding and keeps no other state.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder18 extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder18(PlaceholderBinding binding) {
        super(binding.root);
    }
}
