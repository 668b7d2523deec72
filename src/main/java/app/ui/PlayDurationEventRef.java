/*
 * Provides one shared property reference that reads the nullable Double playGetDurationEvent from
 * PlayEventState, built from the owner class, property name and getter signature.
 */
package app.ui;

public final class PlayDurationEventRef extends PropertyRef {
    public static final PlayDurationEventRef instance = new PlayDurationEventRef();

    public PlayDurationEventRef() {
        super(PlayEventState.class, "playGetDurationEvent", "getPlayGetDurationEvent()Ljava/lang/Double;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayEventState) obj).playGetDurationEvent;
    }
}
