/*
 * A shared reference to HolderEventSource's onHolderUnSelectedEvent property; INSTANCE is made
 * once at class initialization, and get casts the receiver to HolderEventSource before returning
 * the field.
 */
package app.ui;

public final class HolderUnSelectedEventRefC2
extends MutablePropertyReference1 {
    public static final HolderUnSelectedEventRefC2 INSTANCE;

    static {
        HolderUnSelectedEventRefC2 holderUnSelectedEventRefC2;
        INSTANCE = holderUnSelectedEventRefC2 = new HolderUnSelectedEventRefC2();
    }

    public HolderUnSelectedEventRefC2() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((HolderEventSource)object).onHolderUnSelectedEvent;
    }
}
