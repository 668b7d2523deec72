/*
 * Singleton property reference that reads the playPositionEvent field of a CellEvents, registered
 * with the getPlayPositionEvent name and signature.
 */
package app.ui;

public final class PlayPositionEventGetter extends PropertyAccessor {
    public static final PlayPositionEventGetter INSTANCE = new PlayPositionEventGetter();

    @Override
    public final Object get(Object obj) {
        return ((CellEvents) obj).playPositionEvent;
    }

    public PlayPositionEventGetter() {
        super(CellEvents.class, "playPositionEvent", "getPlayPositionEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
