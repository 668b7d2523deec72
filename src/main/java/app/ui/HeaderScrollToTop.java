/*
 * Runnable that scrolls the header's favorites list back to its first item. It does so only while
 * the list exists and is attached to a parent. The work is wrapped in begin and end trace markers.
 * Throwables that the filter suppresses are swallowed; others are rethrown before the end marker
 * is logged.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderScrollToTop implements Runnable {
    public final PlaybookPolymerizationHolder header;

    public HeaderScrollToTop(PlaybookPolymerizationHolder header) {
        this.header = header;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PlaybookPolymerizationHeaderListViewHolder@d4c8.updateFavoritesRVV2$2");
        try {
            View view = this.header.favoritesRecyclerView;
            // A list with no parent is detached from the hierarchy, so the scroll is skipped.
            if (view != null && view.getParent() != null) {
                RecyclerView recyclerView = this.header.favoritesRecyclerView;
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
            }
        } catch (Throwable throwable) {
            // A rethrown throwable leaves the trace begun but not ended.
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("PlaybookPolymerizationHeaderListViewHolder@d4c8.updateFavoritesRVV2$2");
    }
}
