/*
 * Singleton getter object that returns an OrderSubmitState's pageStatus field; get casts without
 * checking, so an argument of any other type throws ClassCastException.
 */
package app.ui;

// Property reference to OrderSubmitState.pageStatus.
public final class PageStatusProperty extends PropertyGetterReference {
    public static final PageStatusProperty INSTANCE = new PageStatusProperty();

    public PageStatusProperty() {
        super(OrderSubmitState.class, "pageStatus", "getPageStatus()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/dto/PageStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).pageStatus;
    }
}
