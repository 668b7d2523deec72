/*
 * A single-instance reference to the playGetDurationEvent property of CellEvents, typed as Double
 * by its getter signature; get casts its argument to CellEvents and returns the field.
 */
package app.ui;

public final class PlayGetDurationEventRefB
extends MutablePropertyReference1 {
    public static final PlayGetDurationEventRefB INSTANCE;

    static {
        PlayGetDurationEventRefB playGetDurationEventRefB;
        INSTANCE = playGetDurationEventRefB = new PlayGetDurationEventRefB();
    }

    public PlayGetDurationEventRefB() {
        super(CellEvents.class, "playGetDurationEvent", "getPlayGetDurationEvent()Ljava/lang/Double;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((CellEvents)object).playGetDurationEvent;
    }
}
