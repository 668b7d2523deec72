/*
 * A shared property reference to CellEvents' playGetDurationEvent field, whose getter signature
 * names a Double; get casts the receiver to CellEvents and returns the field.
 */
package app.ui;

public final class PlayGetDurationEventRef
extends MutablePropertyReference1 {
    public static final PlayGetDurationEventRef INSTANCE;

    static {
        PlayGetDurationEventRef playGetDurationEventRef;
        INSTANCE = playGetDurationEventRef = new PlayGetDurationEventRef();
    }

    public PlayGetDurationEventRef() {
        super(CellEvents.class, "playGetDurationEvent", "getPlayGetDurationEvent()Ljava/lang/Double;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((CellEvents)object).playGetDurationEvent;
    }
}
