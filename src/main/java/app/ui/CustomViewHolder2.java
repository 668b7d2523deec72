/*
 * A RecyclerView view holder that keeps its item view under its concrete type, so binders reach it
 * without casting itemView.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CustomViewHolder2<CustomView extends View> extends RecyclerView.ViewHolder {
    public final CustomView customView;

    public CustomViewHolder2(CustomView customView) {
        super(customView);
        this.customView = customView;
    }
}
