/*
 * RecyclerView view holder that only wraps the given item view, with no binding.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderHolderC extends RecyclerView.ViewHolder {
    public PlaceholderHolderC(View v) {
        super(v);
    }
}
