/*
 * Property reference reading pageStatus from a StoreMixState via the shared INSTANCE; get throws
 * ClassCastException for other objects.
 */
package app.ui;

public final class PageStatusAccessor4 extends PropertyRef {
    public static final PageStatusAccessor4 INSTANCE = new PageStatusAccessor4();

    public PageStatusAccessor4() {
        super(StoreMixState.class, "pageStatus", "getPageStatus()Lcom/ss/android/ugc/aweme/ecommerce/showcase/mix/viewmodel/PageStatus;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((StoreMixState) obj).pageStatus;
    }
}
