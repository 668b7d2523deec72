/*
 * A single-instance property reference to the onHolderUnSelectedEvent field of HolderEventSource,
 * whose get casts the receiver to that type and reads the field directly.
 */
package app.ui;

public final class HolderUnSelectedEventRefB2
extends MutablePropertyReference1 {
    public static final HolderUnSelectedEventRefB2 INSTANCE;

    static {
        HolderUnSelectedEventRefB2 holderUnSelectedEventRefB2;
        INSTANCE = holderUnSelectedEventRefB2 = new HolderUnSelectedEventRefB2();
    }

    public HolderUnSelectedEventRefB2() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((HolderEventSource)object).onHolderUnSelectedEvent;
    }
}
