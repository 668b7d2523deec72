/*
 * Shared _18oh instance for InnerFlowState2's pageStatus property; get casts its argument to
 * InnerFlowState2 and returns that field.
 */
package app.ui;

public final class PageStatusReference extends _18oh {
    public static final PageStatusReference INSTANCE = new PageStatusReference();

    public PageStatusReference() {
        super(InnerFlowState2.class, "pageStatus", "getPageStatus()Lcom/ss/android/ugc/aweme/ecommerce/showcase/innerflow/viewmodel/PageStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((InnerFlowState2) obj).pageStatus;
    }
}
