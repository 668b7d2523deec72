/*
 * Wraps an item view as a RecyclerView holder with no extra state.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder2 extends RecyclerView.ViewHolder {
    public SimpleViewHolder2(View view) {
        super(view);
    }
}
