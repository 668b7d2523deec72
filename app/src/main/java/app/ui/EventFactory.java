/*
 * Builds an EventLogBuilder for a named event; the factories differ only in the boolean passed
 * (true for the first two, false for createEventPlain) and an optional Double value.
 */
package app.ui;

public final class EventFactory {

    public static EventLogBuilder createEvent(String eventName) {
        return new EventLogBuilder(eventName, true, null);
    }

    public static EventLogBuilder createEventWithValue(String eventName, Double value) {
        return new EventLogBuilder(eventName, true, value);
    }

    public static EventLogBuilder createEventPlain(String eventName) {
        return new EventLogBuilder(eventName, false, null);
    }
}
