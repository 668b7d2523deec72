/*
 * Behaves the same as PageStatusProperty: a singleton whose get reads pageStatus from an
 * OrderSubmitState and throws ClassCastException for other types.
 */
package app.ui;

// Property reference to OrderSubmitState.pageStatus.
public final class PageStatusReference extends PropertyGetterReference {
    public static final PageStatusReference INSTANCE = new PageStatusReference();

    public PageStatusReference() {
        super(OrderSubmitState.class, "pageStatus", "getPageStatus()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/dto/PageStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).pageStatus;
    }
}
