/*
 * Runnable whose run calls fail inside a TraceLogger section. The resulting exception goes to
 * ExceptionFilter, which decides whether it is rethrown or swallowed.
 */
package app.ui;

public final class FailingTask implements Runnable {
    @Override
    public final void run() {
        TraceLogger.begin("");
        try {
            fail();
        } catch (Throwable e) {
            if (!ExceptionFilter.filter(e)) {
                throw e;
            }
        }
        TraceLogger.end("");
    }

    // Always fails with a NullPointerException.
    public static final void fail() {
        throw null;
    }
}
