/*
 * Singleton property reference to HolderEventSource's onHolderPauseEvent, carrying its getter
 * signature. get casts the receiver and returns the field, exactly as HolderPauseEventRef does.
 */
package app.ui;

public final class HolderPauseEventThirdRef extends MemberPropertyRef {
    public static final HolderPauseEventThirdRef INSTANCE = new HolderPauseEventThirdRef();

    public HolderPauseEventThirdRef() {
        super(HolderEventSource.class, "onHolderPauseEvent", "getOnHolderPauseEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderPauseEvent;
    }
}
