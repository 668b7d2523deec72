/*
 * Second singleton property reference for the same listState property, with a body identical to
 * ListStateAccessor.
 */
package app.ui;

public final class ListStateAccessorB2 extends PropertyReference {
    public static final ListStateAccessorB2 INSTANCE = new ListStateAccessorB2();

    @Override
    public final Object get(Object obj) {
        return ((IntelligentBoardTemplateForYouListVMState) obj).listState;
    }

    public ListStateAccessorB2() {
        super(IntelligentBoardTemplateForYouListVMState.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
    }
}
