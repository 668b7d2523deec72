/*
 * RecyclerView view holder base that adds one public flag, bound, for callers to track.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseMallViewHolder extends RecyclerView.ViewHolder {
    public boolean bound;

    public BaseMallViewHolder(View view) {
        super(view);
    }
}
