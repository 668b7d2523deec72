/*
 * Property reference to RecBoardTemplatesPageState.listState. get casts the given object to that
 * state type and returns its list state field.
 */
package app.ui;

public final class ListStateProperty7 extends PropertyReference {
    public static final ListStateProperty7 INSTANCE = new ListStateProperty7();

    public ListStateProperty7() {
        super(RecBoardTemplatesPageState.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((RecBoardTemplatesPageState) obj).listState;
    }
}
