/*
 * RecyclerView view holder that only wraps the given item view and keeps no extra references.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder13 extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder13(View itemView) {
        super(itemView);
    }
}
