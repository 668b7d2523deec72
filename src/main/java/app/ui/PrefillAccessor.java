/*
 * Shared property reference that reads isPrefill from a RoomStateModel and boxes it as Boolean;
 * other receivers fail the cast.
 */
package app.ui;

public final class PrefillAccessor extends _18oh {
    public static final PrefillAccessor INSTANCE = new PrefillAccessor();

    public PrefillAccessor() {
        super(RoomStateModel.class, "isPrefill", "isPrefill()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((RoomStateModel) receiver).isPrefill);
    }
}
