/*
 * A plain ViewHolder whose item view is the given scroll content view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder3 extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder3(ScrollContentView scrollContentView) {
        super(scrollContentView);
    }
}
