/*
 * RecyclerView holder that only wraps the given item view and keeps no view references of its own.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GrowthHeaderViewHolder extends RecyclerView.ViewHolder {
    public GrowthHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
