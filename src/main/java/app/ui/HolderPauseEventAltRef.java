/*
 * Singleton property reference to HolderEventSource's onHolderPauseEvent, carrying its getter
 * signature. get casts the receiver and returns the field, exactly as HolderPauseEventRef does.
 */
package app.ui;

public final class HolderPauseEventAltRef extends MemberPropertyRef {
    public static final HolderPauseEventAltRef INSTANCE = new HolderPauseEventAltRef();

    public HolderPauseEventAltRef() {
        super(HolderEventSource.class, "onHolderPauseEvent", "getOnHolderPauseEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderPauseEvent;
    }
}
