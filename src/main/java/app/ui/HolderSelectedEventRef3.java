/*
 * A shared property reference to HolderEventSource's onHolderSelectedEvent field, built once in
 * the static initializer; get casts its argument to HolderEventSource and returns that field.
 */
package app.ui;

public final class HolderSelectedEventRef3
extends MutablePropertyReference1 {
    public static final HolderSelectedEventRef3 INSTANCE;

    static {
        HolderSelectedEventRef3 holderSelectedEventRef3;
        INSTANCE = holderSelectedEventRef3 = new HolderSelectedEventRef3();
    }

    public HolderSelectedEventRef3() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((HolderEventSource)object).onHolderSelectedEvent;
    }
}
