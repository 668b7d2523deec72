/*
 * Traced task that runs the analytics chain and swallows failures judged ignorable.
 */
package app.ui;

public final class AnalyticsChainTask extends TracedTask {

    @Override
    public final void run() {
        TraceLogger.begin("ChainedAnalytics$Chain@cf87.run");
        // Checked before the work runs; only a trace found active at this point is ended in the
        // finally block.
        boolean endByUs = TraceContextHelper.isTraceActive(bpeaTraceContext);
        try {
            try {
                ChainUtils.runChain(null);
            } catch (Throwable th) {
                // Any failure that is not ignorable is rethrown.
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th;
                }
            }
        } finally {
            if (endByUs) {
                TraceContextHelper.endTrace();
            }
        }
        TraceLogger.end("ChainedAnalytics$Chain@cf87.run");
    }
}
