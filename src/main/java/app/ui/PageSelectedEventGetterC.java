/*
 * Singleton property reference returning onPageSelectedEvent from a HolderEventSource; any other
 * argument type fails the cast.
 */
package app.ui;

public final class PageSelectedEventGetterC extends PropertyAccessor {
    public static final PageSelectedEventGetterC INSTANCE = new PageSelectedEventGetterC();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onPageSelectedEvent;
    }

    public PageSelectedEventGetterC() {
        super(HolderEventSource.class, "onPageSelectedEvent", "getOnPageSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
