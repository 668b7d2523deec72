/*
 * A shared property reference whose get reads the playPositionEvent field directly from a
 * PlayEventState; a receiver of any other type fails the cast.
 */
package app.ui;

public final class PlayPositionEventProperty extends PropertyReference1 {
    public static final PlayPositionEventProperty INSTANCE = new PlayPositionEventProperty();

    public PlayPositionEventProperty() {
        super(PlayEventState.class, "playPositionEvent",
                "getPlayPositionEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayEventState) obj).playPositionEvent;
    }
}
