/*
 * Wraps an item view with no child lookups or binding state of its own.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder3 extends RecyclerView.ViewHolder {

    public EmptyViewHolder3(final View itemView) {
        super(itemView);
    }
}
