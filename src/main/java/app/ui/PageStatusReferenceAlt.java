/*
 * Another singleton for InnerFlowState2's pageStatus, behaving like PageStatusReference: get casts
 * to InnerFlowState2 and returns that field.
 */
package app.ui;

public final class PageStatusReferenceAlt extends _18oh {
    public static final PageStatusReferenceAlt INSTANCE = new PageStatusReferenceAlt();

    public PageStatusReferenceAlt() {
        super(InnerFlowState2.class, "pageStatus", "getPageStatus()Lcom/ss/android/ugc/aweme/ecommerce/showcase/innerflow/viewmodel/PageStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((InnerFlowState2) obj).pageStatus;
    }
}
