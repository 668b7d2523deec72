/*
 * RecyclerView row holder with no behaviour beyond wrapping its item view and a view-type constant
 * of 0.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder10 extends RecyclerView.ViewHolder {
    /**
     * Set to 0 by the static initializer, not by a constant expression.
     */
    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public EmptyViewHolder10(View itemView) {
        super(itemView);
    }
}
