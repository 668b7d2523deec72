/*
 * Singleton property reference for BookingState.eventUrl. get casts its argument to BookingState
 * and returns that String field.
 */
package app.ui;

public final class EventUrlProperty extends PropertyReference3 {
    public static final EventUrlProperty INSTANCE = new EventUrlProperty();

    public EventUrlProperty() {
        super(BookingState.class, "eventUrl", "getEventUrl()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BookingState) obj).eventUrl;
    }
}
