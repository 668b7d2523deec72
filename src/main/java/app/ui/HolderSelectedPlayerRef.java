/*
 * Singleton property reference to HolderEventSource's onHolderSelectedEvent, carrying its getter
 * signature. get casts the receiver to HolderEventSource and returns that field directly.
 */
package app.ui;

public final class HolderSelectedPlayerRef extends MemberPropertyRef {
    public static final HolderSelectedPlayerRef INSTANCE = new HolderSelectedPlayerRef();

    public HolderSelectedPlayerRef() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }
}
