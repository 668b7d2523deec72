/*
 * Singleton accessor identical to OnHolderUnSelectedEventProperty2: it returns a
 * HolderEventSource's onHolderUnSelectedEvent field under the same name and getter signature.
 */
package app.ui;

public final class OnHolderUnSelectedEventPropertyAlt extends PropertyAccessor {
    public static final OnHolderUnSelectedEventPropertyAlt INSTANCE = new OnHolderUnSelectedEventPropertyAlt();

    public OnHolderUnSelectedEventPropertyAlt() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderUnSelectedEvent;
    }
}
