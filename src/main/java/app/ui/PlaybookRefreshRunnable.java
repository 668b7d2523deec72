/*
 * Runnable that scrolls the favorites list of a playbook header holder back to its first position.
 * It acts only when the recycler view exists and has a parent, and swallows throwables that
 * ExceptionFilter deems recoverable.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class PlaybookRefreshRunnable implements Runnable {
    public final PlaybookPolymerizationHolder holder;

    public PlaybookRefreshRunnable(PlaybookPolymerizationHolder playbookPolymerizationHolder) {
        this.holder = playbookPolymerizationHolder;
    }

    @Override
    public final void run() {
        TraceSection.begin("PlaybookPolymerizationHeaderListViewHolder@d4c8.refreshFavoriteListWithAnim$2");
        try {
            RecyclerView recyclerView = this.holder.favoritesRecyclerView;
            if (recyclerView != null && recyclerView.getParent() != null) {
                List mutableList = this.holder.getFavoritesAdapter().items;
                // Scrolls when the adapter's item list is null or non-empty; only a known-empty
                // list skips scrolling.
                if (mutableList == null || !mutableList.isEmpty()) {
                    RecyclerView recyclerView2 = this.holder.favoritesRecyclerView;
                    if (recyclerView2 != null) {
                        recyclerView2.scrollToPosition(0);
                    }
                }
            }
        } catch (Throwable th) {
            // Non-recoverable throwables propagate to the caller of run.
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceSection.end("PlaybookPolymerizationHeaderListViewHolder@d4c8.refreshFavoriteListWithAnim$2");
    }
}
