/*
 * Singleton property reference for BookingState.eventStatus. get casts its argument and returns
 * the int field boxed; EventStatusGetter reads the same field.
 */
package app.ui;

public final class EventStatusProperty extends PropertyReference3 {
    public static final EventStatusProperty INSTANCE = new EventStatusProperty();

    public EventStatusProperty() {
        super(BookingState.class, "eventStatus", "getEventStatus()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BookingState) obj).eventStatus;
    }
}
