/*
 * A property reference object that reads onHolderSelectedEvent from a PhotoState receiver. The
 * constructor records the owner class, the name and a getter signature returning AssemEvent.
 */
package app.ui;

public final class OnHolderSelectedEventProperty extends PropertyAccessor {
    public static final OnHolderSelectedEventProperty INSTANCE = new OnHolderSelectedEventProperty();

    @Override
    public final Object get(Object receiver) {
        return ((PhotoState) receiver).onHolderSelectedEvent;
    }

    public OnHolderSelectedEventProperty() {
        super(PhotoState.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
