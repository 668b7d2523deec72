/*
 * Runnable that hands a loaded page of items and the hasMore flag to CardHost.onLoadMoreSuccess
 * inside a named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class LoadMoreSuccessTask implements Runnable {
    public final CardHost cardHost;
    public final List<Aweme> awemes;
    public final boolean hasMore;

    @Override
    public final void run() {
        TraceSection.begin("BaseDetailShareVM@b9a6.bindView$loadMoreOnSuccess$1$1$1");
        try {
            cardHost.onLoadMoreSuccess(awemes, hasMore);
        } catch (Throwable th) {
            // Throwables that ExceptionFilter marks as ignorable are dropped; all others propagate
            // to whoever runs the task.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("BaseDetailShareVM@b9a6.bindView$loadMoreOnSuccess$1$1$1");
    }

    public LoadMoreSuccessTask(CardHost cardHost, List<? extends Aweme> list, boolean z) {
        this.cardHost = cardHost;
        this.awemes = (List<Aweme>) list;
        this.hasMore = z;
    }
}
