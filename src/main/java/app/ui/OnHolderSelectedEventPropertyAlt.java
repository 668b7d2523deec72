/*
 * Singleton accessor identical to OnHolderSelectedEventProperty4: it returns a HolderEventSource's
 * onHolderSelectedEvent field under the same name and signature.
 */
package app.ui;

public final class OnHolderSelectedEventPropertyAlt extends PropertyAccessor {
    public static final OnHolderSelectedEventPropertyAlt INSTANCE = new OnHolderSelectedEventPropertyAlt();

    public OnHolderSelectedEventPropertyAlt() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }
}
