/*
 * View holder that wraps a view and adds no state of its own.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder6 extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder6(View view) {
        super(view);
    }
}
