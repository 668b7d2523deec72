/*
 * RecyclerView view holder that only wraps the given item view, with no binding.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderHolderG extends RecyclerView.ViewHolder {
    public PlaceholderHolderG(View v) {
        super(v);
    }
}
