/*
 * Stateless Consumer2 kept in the static instance field; accept ignores its argument and only
 * records a begin and end trace marker.
 */
package app.ui;

public final class JourneyShowFirstConsumer<T> implements Consumer2 {
    public static final JourneyShowFirstConsumer instance;

    static {
        JourneyShowFirstConsumer consumer = new JourneyShowFirstConsumer();
        instance = consumer;
    }

    public final void accept(Object result) {
        TraceLogger.begin("ActionReporter@6350.reportJourneyShow$1");
        TraceLogger.end("ActionReporter@6350.reportJourneyShow$1");
    }
}
