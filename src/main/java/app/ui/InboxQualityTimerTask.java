/*
 * Timer task that, once its page-quality tracker reports the load time as ended, logs that,
 * flushes the tracker, sets load status 1 and resets it. run brackets this check with begin and
 * end trace markers. It enters a trace context from bpeaTraceContext and exits it in the finally
 * block only when entry returned true.
 */
package app.ui;

public final class InboxQualityTimerTask extends BaseTask6 {
    public final PageQualityTracker tracker;

    public InboxQualityTimerTask(PageQualityTracker tracker) {
        this.tracker = tracker;
    }

    public final void bpea_origin_timer_run() {
        try {
            PageQualityTracker qualityTracker = this.tracker;
            // Each run checks again, and nothing happens until isLoadTimeEnded returns true.
            if (qualityTracker.isLoadTimeEnded()) {
                int oplusWarning = OptimizerHelper.blackDenseRegionValue;

                StringBuilder sb = StringBuilderPool.obtain();
                String msg = StringBuilderPool.toStringAndRelease(sb.append(qualityTracker.pageName).append(": onLoadTimeEnd"));
                Logger3.logWarning("InboxPageQualityTracking", msg);

                // The order is flush first, then load status 1, then reset.
                qualityTracker.flush();
                qualityTracker.setLoadStatus(1);
                qualityTracker.reset();
            }
        } catch (Throwable t) {
            // Throwables the filter treats as ignorable are swallowed, and any other is rethrown
            // to the caller.
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("AbsInboxPageQualityTracking@91d2.startTimer$1$1");
        boolean traceEntered = TraceHelper2.enterTrace(this.bpeaTraceContext);
        try {
            bpea_origin_timer_run();
        } finally {
            if (traceEntered) {
                TraceHelper2.exitTrace();
            }
        }
        // The end marker sits after the finally block, so it is logged only when the body
        // completes without throwing.
        TraceLogger.end("AbsInboxPageQualityTracking@91d2.startTimer$1$1");
    }
}
