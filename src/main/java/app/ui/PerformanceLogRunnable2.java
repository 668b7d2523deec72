/*
 * Runnable that runs one delayed anchor performance report through
 * SearchVideoHolder.reportSearchAnchorDelayed inside a trace section, with timeout and interval
 * fixed.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder;

public final class PerformanceLogRunnable2 implements Runnable {

    public final long elapsedMs;

    public final String sessionId;

    public final int position;

    public final long startTime;

    public final SearchVideoHolder holder;

    public final ElapsedTime reporter;

    /**
     * The requestId argument is stored as sessionId and passed on in that slot.
     */
    public PerformanceLogRunnable2(ElapsedTime reporter, SearchVideoHolder holder, long startTime, int position, String requestId, long elapsedMs) {

        this.reporter = reporter;
        this.holder = holder;
        this.startTime = startTime;
        this.position = position;
        this.sessionId = requestId;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SearchVideoHolder@6f53.logGeneralSearchPerformanceOnProductAnchorShow$1");
        try {
            // 2000L and 100L fill the timeout and interval slots that PerformanceCheckRunnable
            // takes from its caller.
            SearchVideoHolder.reportSearchAnchorDelayed(this.reporter, this.holder, this.startTime, this.position, this.sessionId, this.elapsedMs, 2000L, 100L);
        } catch (Throwable th) {
            // Ignorable throwables are swallowed so the trace end still runs; any other
            // propagates.
            if (!Utils.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("SearchVideoHolder@6f53.logGeneralSearchPerformanceOnProductAnchorShow$1");
    }
}
