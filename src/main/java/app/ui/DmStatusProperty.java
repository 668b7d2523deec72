/*
 * Singleton property reference for BookingState.dmStatus. get casts its argument to BookingState
 * and returns the int field boxed.
 */
package app.ui;

public final class DmStatusProperty extends PropertyReference3 {
    public static final DmStatusProperty INSTANCE = new DmStatusProperty();

    public DmStatusProperty() {
        super(BookingState.class, "dmStatus", "getDmStatus()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BookingState) obj).dmStatus;
    }
}
