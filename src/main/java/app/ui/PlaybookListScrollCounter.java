/*
 * Accumulates vertical scroll distance, adding dy on each callback: scrolling down 30 then up 10
 * leaves 20.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaybookListScrollCounter extends RecyclerScrollListener3 {
    public int scrollOffset;

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        this.scrollOffset += dy;
    }
}
