/*
 * Singleton property reference to HolderEventSource's onHolderUnSelectedEvent, carrying its getter
 * signature. get casts the receiver to HolderEventSource and returns that field directly.
 */
package app.ui;

public final class HolderUnSelectedEventRef4 extends MemberPropertyRef {
    public static final HolderUnSelectedEventRef4 INSTANCE = new HolderUnSelectedEventRef4();

    public HolderUnSelectedEventRef4() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderUnSelectedEvent;
    }
}
