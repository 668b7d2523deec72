/*
 * Singleton reference to OrderSubmitState.pageLoadStatus, an int by its descriptor; get boxes the
 * field with Integer.valueOf before returning it.
 */
package app.ui;

public final class PageLoadStatusProperty extends StatePropertyReference {
    public static final PageLoadStatusProperty INSTANCE = new PageLoadStatusProperty();

    public PageLoadStatusProperty() {
        super(OrderSubmitState.class, "pageLoadStatus", "getPageLoadStatus()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((OrderSubmitState) obj).pageLoadStatus);
    }
}
