/*
 * Singleton property reference to PgcPageState.pageAction; get casts its argument to PgcPageState
 * and returns that field's value.
 */
package app.ui;

public final class PageActionAccessor extends PropertyReference3 {
    public static final PageActionAccessor instance = new PageActionAccessor();

    public PageActionAccessor() {
        super(PgcPageState.class, "pageAction",
                "getPageAction()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PgcPageState) obj).pageAction;
    }
}
