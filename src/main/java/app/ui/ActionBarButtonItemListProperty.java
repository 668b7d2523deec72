/*
 * Singleton property reference that reads actionBarButtonItemList from a
 * BusinessChatActionBarState passed as Object.
 */
package app.ui;

public final class ActionBarButtonItemListProperty extends PropertyReference3 {

    public static final ActionBarButtonItemListProperty INSTANCE = new ActionBarButtonItemListProperty();

    public ActionBarButtonItemListProperty() {
        super(BusinessChatActionBarState.class, "actionBarButtonItemList", "getActionBarButtonItemList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the public field directly instead of calling a getter. The cast is unchecked.
        return ((BusinessChatActionBarState) obj).actionBarButtonItemList;
    }
}
