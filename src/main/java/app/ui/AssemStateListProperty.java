/*
 * Singleton reference to LiveBoardsPageState.listState for use wherever a property reference is
 * expected. get reads the field straight from the state object it is given.
 */
package app.ui;

public final class AssemStateListProperty extends PropertyReference {
    public static final AssemStateListProperty INSTANCE = new AssemStateListProperty();

    public AssemStateListProperty() {
        super(LiveBoardsPageState.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((LiveBoardsPageState) obj).listState;
    }
}
