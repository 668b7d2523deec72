/*
 * Singleton property reference to SubPageState.pageAction; get casts its argument to SubPageState
 * and returns that field's value.
 */
package app.ui;

public final class PageActionAccessorB extends PropertyReference3 {
    public static final PageActionAccessorB instance = new PageActionAccessorB();

    public PageActionAccessorB() {
        super(SubPageState.class, "pageAction",
                "getPageAction()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SubPageState) obj).pageAction;
    }
}
