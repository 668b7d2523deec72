/*
 * Kotlin-style property reference reading the listState field of ListItemModel2, shared as one
 * static INSTANCE.
 */
package app.ui;

public final class ContentListStateProperty extends PropertyReference {

    public static final ContentListStateProperty INSTANCE = new ContentListStateProperty();

    public ContentListStateProperty() {
        super(ListItemModel2.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ListItemModel2) receiver).listState;
    }
}
