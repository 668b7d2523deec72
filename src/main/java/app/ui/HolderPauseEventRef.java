/*
 * Singleton property reference to HolderEventSource's onHolderPauseEvent, carrying its getter
 * signature. get casts the receiver to HolderEventSource and returns that field.
 */
package app.ui;

public final class HolderPauseEventRef extends MemberPropertyRef {
    public static final HolderPauseEventRef INSTANCE = new HolderPauseEventRef();

    public HolderPauseEventRef() {
        super(HolderEventSource.class, "onHolderPauseEvent", "getOnHolderPauseEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderPauseEvent;
    }
}
