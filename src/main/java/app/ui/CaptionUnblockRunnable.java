/*
 * Ends the caption block: it clears the service's block flag and drops any queued copies of itself
 * from the service handler, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.strategy.CaptionStrategyServiceImpl;

public final class CaptionUnblockRunnable implements Runnable {
    public final CaptionStrategyServiceImpl service;

    public CaptionUnblockRunnable(CaptionStrategyServiceImpl service) {
        this.service = service;
    }

    @Override
    public final void run() {
        TraceSection.begin("CaptionStrategyServiceImpl@9733.unblockRunnable$1");
        try {
            service.blockState.setValue(false);
            // Clears any copies of this runnable still queued, so a stale one cannot run later.
            service.handler.removeCallbacks(this);
        } catch (Throwable e) {
            // Throwables the filter accepts are swallowed, and any other is rethrown.
            if (!ExceptionFilter.shouldCatch(e)) throw e;
        }
        TraceSection.end("CaptionStrategyServiceImpl@9733.unblockRunnable$1");
    }
}
