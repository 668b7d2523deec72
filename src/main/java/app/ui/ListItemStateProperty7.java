/*
 * Singleton property reference to listItemState on PanelState7. get reads the value through
 * PanelStateHelper, and any argument that is not a PanelState7 throws ClassCastException.
 */
package app.ui;

public final class ListItemStateProperty7 extends StatePropertyReference {
    public static final ListItemStateProperty7 INSTANCE = new ListItemStateProperty7();

    public ListItemStateProperty7() {
        super(PanelState7.class, "listItemState", "getListItemState()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        PanelState7 state = (PanelState7) obj;
        return PanelStateHelper.getListItemState(state);
    }
}
