/*
 * Singleton reference to the int pageLoadStatus field of OrderSubmitState; get casts its argument
 * and returns the value boxed through Integer.valueOf.
 */
package app.ui;

public final class PageLoadStatusProperty3 extends StatePropertyReference {
    public static final PageLoadStatusProperty3 INSTANCE = new PageLoadStatusProperty3();

    public PageLoadStatusProperty3() {
        super(OrderSubmitState.class, "pageLoadStatus", "getPageLoadStatus()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((OrderSubmitState) obj).pageLoadStatus);
    }
}
