/*
 * Stateless runnable that clears the pending flag in ContainerIdResolver and then emits a new
 * object on its change subject, inside a trace section.
 */
package app.ui;

public final class AwemeChangeTask implements Runnable {
    /**
     * Shared instance; the task holds no fields.
     */
    public static final AwemeChangeTask INSTANCE = new AwemeChangeTask();

    @Override
    public final void run() {
        TraceSection.begin("LandPagePreWarmHandler@d096.awemeChangeRunnable$1");
        try {
            ContainerIdResolver.awemeChangePending = false;
            ContainerIdResolver.awemeChangeSubject.onNext(new Object());
        } catch (Throwable e) {
            // Throwables ExceptionFilter deems ignorable are swallowed so the trace section still
            // ends; any other propagates.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceSection.end("LandPagePreWarmHandler@d096.awemeChangeRunnable$1");
    }
}
