/*
 * Singleton property reference reading onHolderUnSelectedEvent directly from a HolderEventSource,
 * registered under the getOnHolderUnSelectedEvent getter name and signature.
 */
package app.ui;

public final class HolderUnSelectedEventGetterE extends PropertyAccessor {
    public static final HolderUnSelectedEventGetterE INSTANCE = new HolderUnSelectedEventGetterE();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderUnSelectedEvent;
    }

    public HolderUnSelectedEventGetterE() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
