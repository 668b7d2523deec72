/*
 * Runnable whose traced body always throws a NullPointerException. It closes the trace section and
 * returns only when ExceptionFilter swallows that throwable; otherwise it rethrows it.
 */
package app.ui;

public final class FailWithExceptionTask implements Runnable {

    @Override
    public final void run() {
        TraceLog.begin("CronetBidirectionalStream@4745.failWithException$1");
        try {
            throw null;
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
            TraceLog.end("CronetBidirectionalStream@4745.failWithException$1");
            return;
        }
    }
}
