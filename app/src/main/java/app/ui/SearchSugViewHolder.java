/*
 * Holds the frame layout and recycler view of the suggestion list; getRoot hands out the frame
 * layout as the root view.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchSugViewHolder implements RootViewProvider {
    public final FrameLayout layout;
    public final RecyclerView recyclerView;

    public SearchSugViewHolder(FrameLayout frameLayout, RecyclerView recyclerView) {
        this.layout = frameLayout;
        this.recyclerView = recyclerView;
    }

    public View getRoot() {
        return this.layout;
    }
}
