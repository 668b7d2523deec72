/*
 * Reads onHolderSelectedEvent from an AssemViewHolder receiver, using the same name and signature
 * as HolderSelectedEventGetter6; any other receiver type throws ClassCastException.
 */
package app.ui;

public final class HolderSelectedEventProperty6 extends PropertyGetterReference {
    public static final HolderSelectedEventProperty6 instance = new HolderSelectedEventProperty6();
    public HolderSelectedEventProperty6() { super(AssemViewHolder.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0); }
    @Override
    public final Object get(Object receiver) { return ((AssemViewHolder) receiver).onHolderSelectedEvent; }
}
