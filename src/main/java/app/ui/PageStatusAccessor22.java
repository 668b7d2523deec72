/*
 * Property reference reading pageStatus from a StoreMixState via the shared INSTANCE; get throws
 * ClassCastException for any other object.
 */
package app.ui;

public final class PageStatusAccessor22 extends PropertyRef {
    public static final PageStatusAccessor22 INSTANCE = new PageStatusAccessor22();

    public PageStatusAccessor22() {
        super(StoreMixState.class, "pageStatus", "getPageStatus()Lcom/ss/android/ugc/aweme/ecommerce/showcase/mix/viewmodel/PageStatus;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((StoreMixState) obj).pageStatus;
    }
}
