package app.ui;

/**
 * Error consumer for the scheduled cubes update setup: it builds a log line with the error's
 * message, then asks CubesUpdateScheduler to schedule again with false and no second argument, all
 * inside a trace span.
 */
public final class CubesScheduledUpdateErrorHandler<T> implements Consumer2 {
    /**
     * Stateless, so one shared instance serves every subscription.
     */
    public static final CubesScheduledUpdateErrorHandler INSTANCE = new CubesScheduledUpdateErrorHandler<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GoogleCubesTasksPublisher@a944.setupScheduledUpdateTasks$3");
        Throwable it = (Throwable) obj;
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setupCubesScheduledUpdateTasks() END <==================================================: error msg = ").append(it.getMessage()));
        CubesUpdateScheduler.INSTANCE.schedule(false, null);
        TraceLogger.end("GoogleCubesTasksPublisher@a944.setupScheduledUpdateTasks$3");
    }
}
