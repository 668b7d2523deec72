/*
 * Singleton property reference to the listState field of ReviewListState; get casts any receiver
 * to ReviewListState and returns that field.
 */
package app.ui;

public final class ListStateProperty6 extends PropertyReference { public static final ListStateProperty6 INSTANCE = new ListStateProperty6();
    public ListStateProperty6() { super(ReviewListState.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0); }
    @Override public final Object get(Object receiver) { return ((ReviewListState)receiver).listState; }
}
