/*
 * Kotlin-style property reference reading the pageState field of SelectorContainerVMState, shared
 * as one static INSTANCE for callers observing page state.
 */
package app.ui;

public final class PageStateProperty5 extends PropertyReference {

    public static final PageStateProperty5 INSTANCE = new PageStateProperty5();

    public PageStateProperty5() {
        super(SelectorContainerVMState.class, "pageState", "getPageState()Lcom/ss/android/ugc/tiktok/im/contact/selector/api/protocol/model/SelectorPageState;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SelectorContainerVMState) receiver).pageState;
    }
}
