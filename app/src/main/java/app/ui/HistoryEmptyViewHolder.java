/*
 * Holds the row view that HistoryDailyAdapter creates for view type 0, keeping it as rootView.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HistoryEmptyViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;

    public HistoryEmptyViewHolder(View view) {
        super(view);
        this.rootView = view;
    }
}
