/*
 * Wraps an inflated row view and adds nothing to the base holder.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder6 extends RecyclerView.ViewHolder {
    public EmptyViewHolder6(View view) {
        super(view);
    }
}
