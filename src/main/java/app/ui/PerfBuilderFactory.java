/*
 * Creates a PerfBuilder with the given event name and empty maps.
 */
package app.ui;

public final class PerfBuilderFactory {
    public static PerfBuilder create(final String eventName) {
        final PerfBuilder builder = new PerfBuilder();
        builder.eventName = eventName;
        return builder;
    }
}
