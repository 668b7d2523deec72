/*
 * Stateless Consumer2 reused through the static instance field; accept discards the value it
 * receives and only brackets the call with trace markers.
 */
package app.ui;

public final class JourneyShowSecondConsumer<T> implements Consumer2 {
    public static final JourneyShowSecondConsumer instance;

    static {
        JourneyShowSecondConsumer consumer = new JourneyShowSecondConsumer();
        instance = consumer;
    }

    public final void accept(Object result) {
        TraceLogger.begin("ActionReporter@6350.reportJourneyShow$2");
        TraceLogger.end("ActionReporter@6350.reportJourneyShow$2");
    }
}
