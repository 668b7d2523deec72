/*
 * Singleton property reference that reads a HolderEventSource's onPageSelectedEvent field,
 * registered with the getOnPageSelectedEvent name and signature.
 */
package app.ui;

public final class PageSelectedEventGetter extends PropertyAccessor {
    public static final PageSelectedEventGetter INSTANCE = new PageSelectedEventGetter();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onPageSelectedEvent;
    }

    public PageSelectedEventGetter() {
        super(HolderEventSource.class, "onPageSelectedEvent", "getOnPageSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
