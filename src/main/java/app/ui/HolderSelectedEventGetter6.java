/*
 * Property reference for AssemViewHolder.onHolderSelectedEvent; get casts the receiver to
 * AssemViewHolder and returns that field, and the static instance can be shared.
 */
package app.ui;

public final class HolderSelectedEventGetter6 extends PropertyGetterReference {
    public static final HolderSelectedEventGetter6 instance = new HolderSelectedEventGetter6();
    public HolderSelectedEventGetter6() { super(AssemViewHolder.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0); }
    @Override
    public final Object get(Object receiver) { return ((AssemViewHolder) receiver).onHolderSelectedEvent; }
}
