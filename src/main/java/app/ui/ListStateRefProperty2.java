/*
 * Singleton handle on the listState property of RecBoardTemplatesPageState, behaving the same as
 * ListStateProperty7. get reads the field from the cast argument.
 */
package app.ui;

public final class ListStateRefProperty2 extends PropertyReference {
    public static final ListStateRefProperty2 INSTANCE = new ListStateRefProperty2();

    public ListStateRefProperty2() {
        super(RecBoardTemplatesPageState.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((RecBoardTemplatesPageState) obj).listState;
    }
}
