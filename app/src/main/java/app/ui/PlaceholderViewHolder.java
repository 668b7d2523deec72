/*
 * Row holder for PlaceholderAdapter that keeps no views and hands the shared no-op click listener
 * to ViewUtils5 for its item view.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
        ViewUtils5.setClickListener(NoOpClickListener2.INSTANCE, itemView);
    }
}
