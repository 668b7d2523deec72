/*
 * On scroll start, marks the caption service blocked and reschedules the service's unblock
 * runnable, so blocking lasts until the delay passes after the latest start.
 */
package app.ui;

import com.ss.android.ugc.aweme.strategy.CaptionStrategyServiceImpl;

public final class CaptionScrollStartRunnable implements Runnable {
    public final CaptionStrategyServiceImpl service;

    public CaptionScrollStartRunnable(CaptionStrategyServiceImpl service) {
        this.service = service;
    }

    @Override
    public final void run() {
        TraceSection.begin("CaptionStrategyServiceImpl@9733.onScrollingStart$1");
        try {
            // Sets the block first so it is in force before any unblock can run.
            service.blockState.setValue(true);
            // Dropping the pending unblock means repeated starts restart the delay rather than
            // stacking several unblocks.
            service.handler.removeCallbacks(service.unblockRunnable);
            // Queues the unblock runnable on the service handler with the service's delay.
            ViewUtils2.postDelayed(
                    service.unblockDelay,
                    service.handler,
                    service.unblockRunnable
            );
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldCatch(e)) throw e;
        }
        TraceSection.end("CaptionStrategyServiceImpl@9733.onScrollingStart$1");
    }
}
