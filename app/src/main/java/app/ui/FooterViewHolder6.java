/*
 * RecyclerView view holder that wraps a given view and keeps the view type it was created with.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FooterViewHolder6 extends RecyclerView.ViewHolder {
    public final int viewType;

    public FooterViewHolder6(int viewType, View view) {
        super(view);
        this.viewType = viewType;
    }
}
