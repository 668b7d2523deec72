/*
 * Singleton accessor whose get casts to HolderEventSource and returns onPageSelectedEvent,
 * described by the matching getter signature.
 */
package app.ui;

public final class PageSelectedEventGetterB extends PropertyAccessor {
    public static final PageSelectedEventGetterB INSTANCE = new PageSelectedEventGetterB();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onPageSelectedEvent;
    }

    public PageSelectedEventGetterB() {
        super(HolderEventSource.class, "onPageSelectedEvent", "getOnPageSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
