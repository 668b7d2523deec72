package app.ui;

/**
 * The three builders differ only in the boolean flag and the optional value; createEventPlain
 * alone passes false.
 */
public final class EventFactory {

    public static EventBuilder2 createEvent(String eventName) {
        return new EventBuilder2(eventName, true, null);
    }

    public static EventBuilder2 createEventWithValue(String eventName, Double value) {
        return new EventBuilder2(eventName, true, value);
    }

    public static EventBuilder2 createEventPlain(String eventName) {
        return new EventBuilder2(eventName, false, null);
    }
}
