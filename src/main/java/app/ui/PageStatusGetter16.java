/*
 * Shared reference to the pageStatus property of OrderSubmitState, reached through INSTANCE and
 * read with get.
 */
package app.ui;

public final class PageStatusGetter16 extends PropertyReference3 {
    public static final PageStatusGetter16 INSTANCE = new PageStatusGetter16();

    public PageStatusGetter16() {
        super(OrderSubmitState.class, "pageStatus", "getPageStatus()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/dto/PageStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException for any other type and NullPointerException for null.
        return ((OrderSubmitState) obj).pageStatus;
    }
}
