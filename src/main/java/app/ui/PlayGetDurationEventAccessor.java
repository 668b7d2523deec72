/*
 * Singleton property reference that reads the Double field playGetDurationEvent of a CellEvents,
 * registered with its name and getter signature.
 */
package app.ui;

public final class PlayGetDurationEventAccessor extends PropertyGetterBase {

    public static final PlayGetDurationEventAccessor INSTANCE = new PlayGetDurationEventAccessor();

    public PlayGetDurationEventAccessor() {
        super(CellEvents.class, "playGetDurationEvent", "getPlayGetDurationEvent()Ljava/lang/Double;", 0);
    }

    @Override
    public Object get(Object obj) {
        // The value may be null; PlayDurationHandler ignores null durations.
        return ((CellEvents) obj).playGetDurationEvent;
    }
}
