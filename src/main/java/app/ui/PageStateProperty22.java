/*
 * Property reference to pageState on SelectorContainerVMState; each get casts its argument and
 * returns the field unchanged.
 */
package app.ui;

public final class PageStateProperty22 extends PropertyReference1Impl {
    public static final PageStateProperty22 INSTANCE = new PageStateProperty22();

    public PageStateProperty22() {
        super(SelectorContainerVMState.class, "pageState", "getPageState()Lcom/ss/android/ugc/tiktok/im/contact/selector/api/protocol/model/SelectorPageState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SelectorContainerVMState) obj).pageState;
    }
}
