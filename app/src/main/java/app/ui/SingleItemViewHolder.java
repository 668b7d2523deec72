/*
 * Bare RecyclerView holder for the row SingleItemPlaceholderAdapter inflates; it keeps no child
 * views.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SingleItemViewHolder extends RecyclerView.ViewHolder {
    public SingleItemViewHolder(View view) {
        super(view);
    }
}
