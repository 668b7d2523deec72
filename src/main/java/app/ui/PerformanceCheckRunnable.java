/*
 * Runnable that carries the arguments of one delayed anchor performance report and replays them
 * into SearchVideoHolder.reportSearchAnchorDelayed inside a trace section. Unlike
 * PerformanceLogRunnable2, the timeout and interval come from the caller instead of being fixed.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder;

public final class PerformanceCheckRunnable implements Runnable {
    public final long elapsedMs;

    public final String sessionId;

    public final long timeoutMs;

    public final long intervalMs;

    public final int position;

    public final long startTime;

    public final SearchVideoHolder holder;

    public final ElapsedTime reporter;

    public PerformanceCheckRunnable(ElapsedTime reporter, SearchVideoHolder holder, long startTime, int position, String sessionId, long elapsedMs, long timeoutMs, long intervalMs) {
        this.reporter = reporter;
        this.holder = holder;
        this.startTime = startTime;
        this.position = position;
        this.sessionId = sessionId;
        this.elapsedMs = elapsedMs;
        this.timeoutMs = timeoutMs;
        this.intervalMs = intervalMs;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SearchVideoHolder@6f53.logGeneralSearchPerformanceOnProductAnchorShow$checkAndReport$1");
        try {
            // Throwables that Utils.isIgnorable accepts are swallowed and any other is rethrown,
            // so the trace section below closes only on normal completion or an ignored throwable.
            SearchVideoHolder.reportSearchAnchorDelayed(this.reporter, this.holder, this.startTime, this.position, this.sessionId, this.elapsedMs, this.timeoutMs, this.intervalMs);
        } catch (Throwable th) {
            if (!Utils.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("SearchVideoHolder@6f53.logGeneralSearchPerformanceOnProductAnchorShow$checkAndReport$1");
    }
}
