/*
 * Wraps the view of the extra loading row that PovPanelAdapter adds after the items.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PovLoadingViewHolder extends RecyclerView.ViewHolder {
    public final View contentView;

    public PovLoadingViewHolder(View view) {
        super(view);
        this.contentView = view;
    }
}
