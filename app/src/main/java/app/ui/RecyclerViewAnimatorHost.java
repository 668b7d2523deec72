/*
 * Wraps the RecyclerView that BaseItemAnimator2.clearViewHolder reaches through its host field.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewAnimatorHost implements MarkerInterface24 {
    public final RecyclerView view;

    public RecyclerViewAnimatorHost(RecyclerView view) {
        this.view = view;
    }
}
