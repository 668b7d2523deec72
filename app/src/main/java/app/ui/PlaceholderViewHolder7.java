/*
 * Bare RecyclerView view holder that only wraps the given view and exposes a VIEW_TYPE constant of
 * 0.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder7 extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public PlaceholderViewHolder7(View view) {
        super(view);
    }
}
