/*
 * Plain holder around a given view; PaddedRecyclerAdapter uses it for its spacer items, which it
 * never binds.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpaceViewHolder extends RecyclerView.ViewHolder {
    public SpaceViewHolder(View view) {
        super(view);
    }
}
