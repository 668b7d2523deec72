package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Placeholder row view holder (no behavior). */
public final class PlaceholderViewHolder4 extends RecyclerView.ViewHolder {
    /**
     * Holds the view only; there is nothing to bind.
     */
    public PlaceholderViewHolder4(View view) {
        super(view);
    }
}
