/*
 * Runnable that tells the hashtag card's adapter to redraw a range of items starting at a held
 * index, inside trace markers; a throwable is rethrown unless ExceptionFilter ignores it.
 */
package app.ui;

import java.util.ArrayList;

public final class HashTagRangeUpdateTask implements Runnable {

    public final HashTagCard presenter;

    public final IntHolder index;

    public HashTagRangeUpdateTask(HashTagCard hashTagCard, IntHolder intHolder) {
        this.presenter = hashTagCard;
        this.index = intHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("GameHashTagPresenter@d6bb.requestMoreHashTags$1$1$1");
        try {
            HashTagCard hashTagCard = presenter;
            RecyclerAdapter recyclerAdapter = hashTagCard.adapter;
            if (recyclerAdapter != null) {
                // index.element is read when the task runs, not when it is created. Example: index
                // 10 with 15 tags gives a count of 16, so positions 10 through 25 are marked
                // changed.
                recyclerAdapter.notifyItemRangeChanged(this.index.element, ((ArrayList) hashTagCard.hashTags).size() + 1);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("GameHashTagPresenter@d6bb.requestMoreHashTags$1$1$1");
    }
}
