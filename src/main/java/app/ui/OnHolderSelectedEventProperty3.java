/*
 * Property reference to PhotoState.onHolderSelectedEvent, typed in its signature as an AssemEvent.
 * get casts its argument to PhotoState and returns that event field unchanged.
 */
package app.ui;

public final class OnHolderSelectedEventProperty3 extends PropertyReferenceBase {
    public static final OnHolderSelectedEventProperty3 INSTANCE = new OnHolderSelectedEventProperty3();

    public OnHolderSelectedEventProperty3() {
        super(PhotoState.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).onHolderSelectedEvent;
    }
}
