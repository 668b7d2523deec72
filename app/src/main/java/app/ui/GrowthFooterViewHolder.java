/*
 * RecyclerView holder that only wraps the given item view and keeps no view references of its own.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GrowthFooterViewHolder extends RecyclerView.ViewHolder {
    public GrowthFooterViewHolder(View itemView) {
        super(itemView);
    }
}
