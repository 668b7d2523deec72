/*
 * Wraps an item view in a holder that adds no fields or behavior.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder2 extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder2(View view) {
        super(view);
    }
}
