/*
 * Generic abstract RecyclerView view holder that only passes its item view to the base class.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SeaPdpViewHolder<T> extends RecyclerView.ViewHolder {
    public SeaPdpViewHolder(View view) {
        super(view);
    }
}
