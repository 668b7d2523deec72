/*
 * Runs one polling tick that records a time event with AffinityAggregationManager inside a named
 * trace section. Throwables that NonFatalException classes as ignorable are swallowed, and any
 * other throwable propagates.
 */
package app.ui;

public final class PollingRunnable implements Runnable {
    public static final PollingRunnable INSTANCE = new PollingRunnable();

    @Override
    public final void run() {
        TraceLogger.begin("AffinityFeatureManager@ac19.tryStartPolling$1");
        try {
            AffinityAggregationManager.instance.trackEvent(null, "time");
        } catch (Throwable th) {
            if (!NonFatalException.isIgnorable(th)) {
                throw th;
            }
        }
        // This end call is skipped when a throwable is rethrown above.
        TraceLogger.end("AffinityFeatureManager@ac19.tryStartPolling$1");
    }
}
