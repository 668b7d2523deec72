/*
 * Singleton reference to OrderSubmitState.pageLoadStatus with an int getter descriptor; get casts
 * the argument and returns the field boxed by Integer.valueOf.
 */
package app.ui;

public final class PageLoadStatusProperty2 extends StatePropertyReference {
    public static final PageLoadStatusProperty2 INSTANCE = new PageLoadStatusProperty2();

    public PageLoadStatusProperty2() {
        super(OrderSubmitState.class, "pageLoadStatus", "getPageLoadStatus()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((OrderSubmitState) obj).pageLoadStatus);
    }
}
