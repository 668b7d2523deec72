/*
 * A view binding that holds a LinearLayout root and two CommentRecyclerView children, and exposes
 * only the root through PoiViewBinding.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

public final class PoiDualViewHolder implements PoiViewBinding {
    public final LinearLayout rootLayout;
    public final CommentRecyclerView first;
    public final CommentRecyclerView second;

    @Override
    public final View getRoot() {
        // Only the LinearLayout is returned as the root. The two lists are reached through their
        // fields.
        return this.rootLayout;
    }

    public PoiDualViewHolder(LinearLayout linearLayout, CommentRecyclerView first, CommentRecyclerView second) {
        this.rootLayout = linearLayout;
        this.first = first;
        this.second = second;
    }
}
