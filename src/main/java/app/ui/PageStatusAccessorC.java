/*
 * Property reference for OrderSubmitState's pageStatus, holding its owner class, name and getter
 * signature and reading the field directly from the receiver.
 */
package app.ui;

public final class PageStatusAccessorC extends PropertyRef {
    public static final PageStatusAccessorC INSTANCE = new PageStatusAccessorC();

    public PageStatusAccessorC() {
        super(OrderSubmitState.class, "pageStatus",
                "getPageStatus()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/dto/PageStatus;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // Throws ClassCastException when the receiver is not an OrderSubmitState.
        return ((OrderSubmitState) receiver).pageStatus;
    }
}
