/*
 * Singleton accessor whose get casts its argument to CellEvents and returns playPositionEvent,
 * described by the matching getter signature.
 */
package app.ui;

public final class PlayPositionEventGetterB extends PropertyAccessor {
    public static final PlayPositionEventGetterB INSTANCE = new PlayPositionEventGetterB();

    @Override
    public final Object get(Object obj) {
        return ((CellEvents) obj).playPositionEvent;
    }

    public PlayPositionEventGetterB() {
        super(CellEvents.class, "playPositionEvent", "getPlayPositionEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
