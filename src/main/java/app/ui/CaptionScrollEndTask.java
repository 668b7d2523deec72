/*
 * Runs the service's unblock runnable at once when scrolling ends, instead of waiting for its
 * delayed post, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.strategy.CaptionStrategyServiceImpl;

public final class CaptionScrollEndTask implements Runnable {
    public final CaptionStrategyServiceImpl service;

    public CaptionScrollEndTask(CaptionStrategyServiceImpl service) {
        this.service = service;
    }

    @Override
    public final void run() {
        TraceSection.begin("CaptionStrategyServiceImpl@9733.onScrollingEnd$1");
        try {
            // Clears the blocked state right away.
            service.unblockRunnable.run();
        } catch (Throwable e) {
            // Throwables the filter accepts are swallowed, and any other is rethrown.
            if (!ExceptionFilter.shouldCatch(e)) throw e;
        }
        TraceSection.end("CaptionStrategyServiceImpl@9733.onScrollingEnd$1");
    }
}
