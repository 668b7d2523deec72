/*
 * Plain RecyclerView view holder that only wraps the given item view.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CardViewHolder extends RecyclerView.ViewHolder {
    /**
     * Fixed at 0 in the static initializer.
     */
    public static final int DEFAULT_VIEW_TYPE;

    static {
        DEFAULT_VIEW_TYPE = 0;
    }

    public CardViewHolder(View view) {
        super(view);
    }
}
