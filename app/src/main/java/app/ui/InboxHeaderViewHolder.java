/*
 * RecyclerView holder that wraps a header view and adds only a view type constant of 0.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class InboxHeaderViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    public InboxHeaderViewHolder(View view) {
        super(view);
    }
}
