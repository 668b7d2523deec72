/*
 * Error consumer that logs the Throwable it receives under a fixed tag, wrapped between matching
 * begin and end trace markers.
 */
package app.ui;

public final class ServiceInitErrorHandler<T> implements Consumer2 {
    /**
     * Holds no state, so one shared INSTANCE can be handed out.
     */
    public static final ServiceInitErrorHandler INSTANCE = new ServiceInitErrorHandler();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("BusinessAvoidanceService@96dd.tryInitData$2");
        Logger26.e("jlee-test", "[BusinessAvoidanceService#tryInitData]", (Throwable) obj);
        TraceLogger.end("BusinessAvoidanceService@96dd.tryInitData$2");
    }
}
