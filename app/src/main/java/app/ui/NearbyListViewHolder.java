/*
 * Wraps an item view in a RecyclerView holder without adding any state or behaviour.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NearbyListViewHolder extends RecyclerView.ViewHolder
{
    public NearbyListViewHolder(final View itemView) {
        super(itemView);
    }
}
