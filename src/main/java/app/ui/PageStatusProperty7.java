/*
 * Provides a shared property reference that reads OrderSubmitState's pageStatus from a state
 * object.
 */
package app.ui;

public final class PageStatusProperty7 extends PropertyRef {
    public static final PageStatusProperty7 instance = new PageStatusProperty7();

    public PageStatusProperty7() {
        super(OrderSubmitState.class, "pageStatus", "getPageStatus()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/dto/PageStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly instead of calling the getter named in the signature; a
        // receiver of another type throws ClassCastException.
        return ((OrderSubmitState) obj).pageStatus;
    }
}
