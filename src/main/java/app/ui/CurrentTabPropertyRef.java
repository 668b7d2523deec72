/*
 * Property reference that reads the currentTab field of a ListResult. All callers can share the
 * single INSTANCE.
 */
package app.ui;

import X._18oh;

public final class CurrentTabPropertyRef extends _18oh {
    public static final CurrentTabPropertyRef INSTANCE = new CurrentTabPropertyRef();

    public CurrentTabPropertyRef() {
        super(ListResult.class, "currentTab", "getCurrentTab()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        // The argument must be a ListResult, or the cast fails.
        return ((ListResult) obj).currentTab;
    }
}
