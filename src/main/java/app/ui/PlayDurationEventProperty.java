/*
 * Singleton property reference to CellEvents.playGetDurationEvent, whose getter signature is typed
 * Double; get casts the receiver to CellEvents and returns the field.
 */
package app.ui;

public final class PlayDurationEventProperty extends EventPropertyReference {
    public static final PlayDurationEventProperty instance = new PlayDurationEventProperty();

    public PlayDurationEventProperty() {
        super(CellEvents.class, "playGetDurationEvent", "getPlayGetDurationEvent()Ljava/lang/Double;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((CellEvents) obj).playGetDurationEvent;
    }
}
