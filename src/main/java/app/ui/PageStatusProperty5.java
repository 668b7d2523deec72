/*
 * Singleton reference to OrderSubmitState.pageStatus, whose descriptor returns a PageStatus DTO;
 * get casts the argument to OrderSubmitState and returns that field.
 */
package app.ui;

public final class PageStatusProperty5 extends StatePropertyReference {
    public static final PageStatusProperty5 INSTANCE = new PageStatusProperty5();

    public PageStatusProperty5() {
        super(OrderSubmitState.class, "pageStatus", "getPageStatus()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/dto/PageStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).pageStatus;
    }
}
