/*
 * Singleton property reference to the onPlayCompleted field of PlayEventState; get casts its
 * argument and reads that field directly, so any other type throws ClassCastException.
 */
package app.ui;

public final class PlayCompletedProperty extends PropertyReferenceBase {
    public static final PlayCompletedProperty INSTANCE = new PlayCompletedProperty();

    public PlayCompletedProperty() {
        super(PlayEventState.class, "onPlayCompleted", "getOnPlayCompleted()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override // app.ui.PropertyReferenceBase
    public final Object get(Object it) {
        return ((PlayEventState) it).onPlayCompleted;
    }
}
