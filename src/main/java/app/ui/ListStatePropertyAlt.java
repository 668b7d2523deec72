/*
 * Singleton property reference to ReviewListState's listState field, typed AssemListState; get
 * casts its argument to ReviewListState and reads the field.
 */
package app.ui;

public final class ListStatePropertyAlt extends PropertyReference {
    public static final ListStatePropertyAlt INSTANCE = new ListStatePropertyAlt();

    public ListStatePropertyAlt() {
        super(ReviewListState.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ReviewListState)obj).listState;
    }
}
