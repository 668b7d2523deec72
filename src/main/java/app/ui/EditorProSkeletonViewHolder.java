/*
 * RecyclerView holder whose item view is the given PlaceholderView3 skeleton cell.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class EditorProSkeletonViewHolder extends RecyclerView.ViewHolder {
    public EditorProSkeletonViewHolder(PlaceholderView3 placeholderView) {
        super(placeholderView);
    }
}
