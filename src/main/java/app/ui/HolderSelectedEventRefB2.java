/*
 * A single-instance property reference to the onHolderSelectedEvent field of HolderEventSource,
 * whose get casts the receiver to that type and reads the field directly.
 */
package app.ui;

public final class HolderSelectedEventRefB2
extends MutablePropertyReference1 {
    public static final HolderSelectedEventRefB2 INSTANCE;

    static {
        HolderSelectedEventRefB2 holderSelectedEventRefB2;
        INSTANCE = holderSelectedEventRefB2 = new HolderSelectedEventRefB2();
    }

    public HolderSelectedEventRefB2() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((HolderEventSource)object).onHolderSelectedEvent;
    }
}
