/*
 * A shared reference to HolderEventSource's onHolderSelectedEvent property; INSTANCE is made once
 * at class initialization, and get casts the receiver before returning the field.
 */
package app.ui;

public final class HolderSelectedEventRefC2
extends MutablePropertyReference1 {
    public static final HolderSelectedEventRefC2 INSTANCE;

    static {
        HolderSelectedEventRefC2 holderSelectedEventRefC2;
        INSTANCE = holderSelectedEventRefC2 = new HolderSelectedEventRefC2();
    }

    public HolderSelectedEventRefC2() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((HolderEventSource)object).onHolderSelectedEvent;
    }
}
