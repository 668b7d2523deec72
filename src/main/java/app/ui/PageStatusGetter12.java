/*
 * Shared reference to the pageStatus property of OrderSubmitState, reached through INSTANCE and
 * read with get.
 */
package app.ui;

public final class PageStatusGetter12 extends PropertyReference3 {
    public static final PageStatusGetter12 INSTANCE = new PageStatusGetter12();

    public PageStatusGetter12() {
        super(OrderSubmitState.class, "pageStatus", "getPageStatus()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/dto/PageStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException for any other type and NullPointerException for null.
        return ((OrderSubmitState) obj).pageStatus;
    }
}
