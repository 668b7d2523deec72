/*
 * Singleton property reference for BookingState.eventStatus. get casts its argument and returns
 * the int field boxed; EventStatusProperty reads the same field.
 */
package app.ui;

public final class EventStatusGetter extends PropertyReference3 {
    public static final EventStatusGetter INSTANCE = new EventStatusGetter();

    public EventStatusGetter() {
        super(BookingState.class, "eventStatus", "getEventStatus()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BookingState) obj).eventStatus;
    }
}
