/*
 * Minimal RecyclerView view holder that keeps the item view it was built with as rootView.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemHolder extends RecyclerView.ViewHolder {
    public final View rootView;

    public RecyclerItemHolder(View view) {
        super(view);
        this.rootView = view;
    }
}
