/*
 * Kotlin property reference to the listState field of LiveBoardsPageState. get casts its argument
 * to that state type and reads the field directly, so any other object fails the cast.
 */
package app.ui;

public final class AssemStateListAccessor extends PropertyReference {
    public static final AssemStateListAccessor INSTANCE = new AssemStateListAccessor();

    public AssemStateListAccessor() {
        super(LiveBoardsPageState.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((LiveBoardsPageState) obj).listState;
    }
}
