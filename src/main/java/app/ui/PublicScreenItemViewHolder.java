/*
 * Wraps a view that LiveViewInflater inflates from layout id i for the given parent in a
 * RecyclerView view holder.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class PublicScreenItemViewHolder extends RecyclerView.ViewHolder {

    public PublicScreenItemViewHolder(int i, ViewGroup viewGroup) {
        super(LiveViewInflater.INSTANCE.inflate(i, viewGroup, false));
    }
}
