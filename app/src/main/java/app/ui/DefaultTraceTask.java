package app.ui;

/**
 * TraceLog.end runs only when ExceptionFilter swallows the exception.
 */
public final class DefaultTraceTask implements Runnable {

    @Override
    public final void run() {
        TraceLog.begin("zzm@87cb.run");
        try {
            throw null;
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
            TraceLog.end("zzm@87cb.run");
            return;
        }
    }
}
