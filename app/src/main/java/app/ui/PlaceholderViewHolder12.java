/*
 * Plain RecyclerView holder that wraps the given view and keeps no other state.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder12 extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder12(View view) {
        super(view);
    }
}
