/*
 * A property reference for onHolderSelectedEvent, with AssemHolder as the receiver. get casts the
 * receiver to AssemHolder and returns that field.
 */
package app.ui;

public final class OnHolderSelectedEventProperty2 extends PropertyAccessor {
    public static final OnHolderSelectedEventProperty2 INSTANCE = new OnHolderSelectedEventProperty2();

    @Override
    public final Object get(Object receiver) {
        return ((AssemHolder) receiver).onHolderSelectedEvent;
    }

    public OnHolderSelectedEventProperty2() {
        super(AssemHolder.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
