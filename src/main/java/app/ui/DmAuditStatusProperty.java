/*
 * Singleton property reference for BookingState.dmAuditStatus. get casts its argument to
 * BookingState and returns the int field boxed as an Integer.
 */
package app.ui;

public final class DmAuditStatusProperty extends PropertyReference3 {
    public static final DmAuditStatusProperty INSTANCE = new DmAuditStatusProperty();

    public DmAuditStatusProperty() {
        super(BookingState.class, "dmAuditStatus", "getDmAuditStatus()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BookingState) obj).dmAuditStatus;
    }
}
