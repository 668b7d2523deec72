/*
 * Property reference to PanelState's curShowItemList field, shared through INSTANCE; get casts its
 * receiver to PanelState and returns the list.
 */
package app.ui;

public final class CurShowItemListRef extends PropertyRef {
    public static final CurShowItemListRef INSTANCE = new CurShowItemListRef();

    public CurShowItemListRef() {
        super(PanelState.class, "curShowItemList", "getCurShowItemList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PanelState) obj).curShowItemList;
    }
}
