/*
 * Wraps a RecyclerView row view and keeps it as rootView, the same view handed to the superclass.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchCardViewHolder2 extends RecyclerView.ViewHolder {
    public final View rootView;

    public SearchCardViewHolder2(View view) {
        super(view);
        this.rootView = view;
    }
}
