/*
 * RecyclerView holder that wraps a view and keeps the PromptHolder bound to it, null until
 * assigned.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder17 extends RecyclerView.ViewHolder {
    public PromptHolder boundItem;

    public PlaceholderViewHolder17(View view) {
        super(view);
    }
}
