/*
 * RecyclerView view holder that only wraps the given item view, with no binding.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderHolderA extends RecyclerView.ViewHolder {
    public PlaceholderHolderA(View v) {
        super(v);
    }
}
