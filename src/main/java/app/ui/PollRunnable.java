/*
 * Shared stateless Runnable that resets click tracking and then clears the tracing service's
 * traces, inside a named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.nxet.ITracingService;

public final class PollRunnable implements Runnable {
    public static final PollRunnable INSTANCE = new PollRunnable();

    @Override
    public final void run() {
        TraceSection.begin("PollUtil@7f90.runnable$1");
        try {
            ViewClickHelper2.reset();
            TracingUtil.pageTracer.getClass();
            ITracingService tracingService = TracingHolder.getTracingService();
            if (tracingService != null) {
                tracingService.clearTraces();
            }
        } catch (Throwable th) {
            // Ignorable throwables are swallowed, so a failure in reset() also skips
            // clearTraces(). Any other throwable is rethrown to the caller.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("PollUtil@7f90.runnable$1");
    }
}
