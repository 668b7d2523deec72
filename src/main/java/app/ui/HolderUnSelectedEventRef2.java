/*
 * A shared property reference to HolderEventSource's onHolderUnSelectedEvent field, built once in
 * the static initializer; get casts its argument to HolderEventSource and returns that field.
 */
package app.ui;

public final class HolderUnSelectedEventRef2
extends MutablePropertyReference1 {
    public static final HolderUnSelectedEventRef2 INSTANCE;

    static {
        HolderUnSelectedEventRef2 holderUnSelectedEventRef2;
        INSTANCE = holderUnSelectedEventRef2 = new HolderUnSelectedEventRef2();
    }

    public HolderUnSelectedEventRef2() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((HolderEventSource)object).onHolderUnSelectedEvent;
    }
}
