/*
 * Runnable that passes a feed item's read event, with its position and source string, to the feed
 * component's onAwemeRead, between trace begin and end markers. Throwables that the exception
 * filter accepts are swallowed so the end marker still runs; others propagate.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeReadReport implements Runnable {
    public final Aweme aweme;
    public final String source;
    public final int position;

    public AwemeReadReport(int position, Aweme aweme, String source) {
        this.position = position;
        this.aweme = aweme;
        this.source = source;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("RedDotAwemeReadAvoidPerf@e697.realOnAwemeRead$reportRunnable$1");
        try {
            AppComponentHolder.INSTANCE.getFeedComponent().onAwemeRead(position, aweme, source);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("RedDotAwemeReadAvoidPerf@e697.realOnAwemeRead$reportRunnable$1");
    }
}
