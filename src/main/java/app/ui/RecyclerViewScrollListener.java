/*
 * A shared RecyclerView scroll callback that refreshes exposure state for the scrolled list on
 * every scroll event.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewScrollListener extends ScrollListenerBase {
    public static final RecyclerViewScrollListener INSTANCE;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dx and dy are ignored; only the scrolled view is passed on.
        ExposureUtilsKt.updateExposureState(recyclerView);
    }

    static {
        INSTANCE = new RecyclerViewScrollListener();
    }
}
