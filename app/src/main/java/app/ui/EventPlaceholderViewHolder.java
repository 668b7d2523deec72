/*
 * Wraps a RecyclerView item view, adding no fields or binding logic of its own.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EventPlaceholderViewHolder extends RecyclerView.ViewHolder {
    public EventPlaceholderViewHolder(View view) {
        super(view);
    }
}
