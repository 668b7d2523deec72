/*
 * Runnable whose traced body always throws, so run returns normally only when ExceptionFilter
 * swallows the throwable.
 */
package app.ui;

public final class DefaultTraceTask implements Runnable {

    @Override
    public final void run() {
        TraceLog.begin("zzm@87cb.run");
        try {
            // throw null raises a NullPointerException.
            throw null;
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
            TraceLog.end("zzm@87cb.run");
            return;
        }
    }
}
