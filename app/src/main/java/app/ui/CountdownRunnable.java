/*
 * Runs the wrapped target only on the second call to run, counting down a shared field. Each run
 * is bracketed by TraceLogger markers, and ExceptionFilter decides whether a thrown error is
 * swallowed.
 */
package app.ui;

public final class CountdownRunnable implements Runnable {
    public final Runnable target;
    /**
     * Starts at 2, so the target fires on the second run; later calls push it below zero and never
     * fire again.
     */
    public int remaining = 2;

    public CountdownRunnable(Runnable runnable) {
        this.target = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("AnimationOrAnimatorResourceExecutor$CountRunnable@4521.run");
        try {
            int left = this.remaining - 1;
            this.remaining = left;
            if (left == 0) {
                this.target.run();
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.handle(e)) {
                throw e;
            }
        }
        TraceLogger.end("AnimationOrAnimatorResourceExecutor$CountRunnable@4521.run");
    }
}
