/*
 * Runnable that reports a throwable with an event name and extras to ExceptionReporter6. If
 * reporting itself throws, the error is swallowed when ExceptionFilter.shouldIgnore accepts it and
 * rethrown otherwise.
 */
package app.ui;

import java.util.Map;

public final class ReportCustomerThrowableTask implements Runnable {
    public final String eventName;

    public final Map extras;

    public final Throwable throwable;

    public ReportCustomerThrowableTask(String str, Throwable th, Map map) {
        this.throwable = th;
        this.eventName = str;
        this.extras = map;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ReportServiceImpl@4933.reportCustomerThrowable$1");
        try {
            ExceptionReporter6.report(this.throwable, this.eventName, this.extras);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                // A rethrown error leaves run() before TraceLogger.end is reached.
                throw th;
            }
        }
        TraceLogger.end("ReportServiceImpl@4933.reportCustomerThrowable$1");
    }
}
