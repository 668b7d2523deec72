/*
 * Singleton property reference that reads listState from an
 * IntelligentBoardTemplateForYouListVMState, for code that needs the property as an object.
 */
package app.ui;

public final class ListStateAccessor extends PropertyReference {
    public static final ListStateAccessor INSTANCE = new ListStateAccessor();

    @Override
    public final Object get(Object obj) {
        return ((IntelligentBoardTemplateForYouListVMState) obj).listState;
    }

    public ListStateAccessor() {
        super(IntelligentBoardTemplateForYouListVMState.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
    }
}
