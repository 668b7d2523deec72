/*
 * Singleton property accessor exposing PlayEventState.onPreparePlayEvent, registered with the
 * property name and getter signature.
 */
package app.ui;

public final class OnPreparePlayEventAccessor extends PropertyAccessorBase {
    public static final OnPreparePlayEventAccessor INSTANCE = new OnPreparePlayEventAccessor();

    public OnPreparePlayEventAccessor() {
        super(PlayEventState.class, "onPreparePlayEvent", "getOnPreparePlayEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver to PlayEventState first, so any other type throws ClassCastException.
        return ((PlayEventState) obj).onPreparePlayEvent;
    }
}
