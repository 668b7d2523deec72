/*
 * Plain RecyclerView view holder that only wraps the given view, with no binding.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacerViewHolder4 extends RecyclerView.ViewHolder {
    public SpacerViewHolder4(final View view) {
        super(view);
    }
}
