/*
 * Runnable that captures an adapter, a feed item, a user and a position, and on run passes them to
 * the adapter's reportLiveEnter inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

/**
 * Reports the impression of a feed item at the given position on the adapter.
 */
public final class ImpressionLogRunnable implements Runnable {
    public final AbstractFeedAdapter adapter;
    public final Aweme aweme;
    public final User user;
    public final int position;

    public ImpressionLogRunnable(AbstractFeedAdapter adapter, Aweme aweme, User user, int position) {
        this.adapter = adapter;
        this.aweme = aweme;
        this.user = user;
        this.position = position;
    }

    @Override
    public final void run() {
        TraceLogger.begin("AbstractFeedAdapter@eb3.logImpression$1");
        try {
            // The argument order differs from the constructor: position comes first here.
            adapter.reportLiveEnter(position, aweme, user);
        } catch (Throwable t) {
            // Benign throwables are swallowed so the trace end still runs; any other escapes and
            // skips it.
            if (!ExceptionFilter.isBenign(t)) {
                throw t;
            }
        }
        TraceLogger.end("AbstractFeedAdapter@eb3.logImpression$1");
    }
}
