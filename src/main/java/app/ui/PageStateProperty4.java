/*
 * Reference to the SelectorContainerVMState pageState field, with the same name and signature as
 * PageStateProperty22, exposed through its own INSTANCE.
 */
package app.ui;

public final class PageStateProperty4 extends PropertyReference1Impl {
    public static final PageStateProperty4 INSTANCE = new PageStateProperty4();

    public PageStateProperty4() {
        super(SelectorContainerVMState.class, "pageState", "getPageState()Lcom/ss/android/ugc/tiktok/im/contact/selector/api/protocol/model/SelectorPageState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SelectorContainerVMState) obj).pageState;
    }
}
