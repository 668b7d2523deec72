package app.ui;

public final class CronetThroughputObservationTask implements Runnable {
    @Override
    public final void run() {
        TraceSection.begin("CronetUrlRequestContext@4cdf.onThroughputObservation$1");
        try {
            // Always throws a NullPointerException; the filter decides whether it is swallowed.
            throw null;
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldHandle(e)) {
                throw e;
            }
        }
        // This is reached only when the filter handles the throwable; a rethrown one skips ending
        // the trace section.
        TraceSection.end("CronetUrlRequestContext@4cdf.onThroughputObservation$1");
    }
}
