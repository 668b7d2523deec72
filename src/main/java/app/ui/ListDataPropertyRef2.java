/*
 * Property reference to RepostPanelState.listData; get casts its argument, so any object other
 * than a RepostPanelState throws ClassCastException.
 */
package app.ui;

public final class ListDataPropertyRef2 extends PropertyReference {
    public static final ListDataPropertyRef2 INSTANCE = new ListDataPropertyRef2();

    public ListDataPropertyRef2() {
        super(RepostPanelState.class, "listData", "getListData()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RepostPanelState) obj).listData;
    }
}
