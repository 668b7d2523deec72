/*
 * Property reference singleton for listItemState on CacheScopeFactory. Unlike plain field readers,
 * get delegates to ListStateHelper.getListItems with the cast receiver.
 */
package app.ui;

public final class ListItemStateAccessor extends PropertyReference3 {
    public static final ListItemStateAccessor INSTANCE = new ListItemStateAccessor();

    public ListItemStateAccessor() {
        super(CacheScopeFactory.class, "listItemState", "getListItemState()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        CacheScopeFactory target = (CacheScopeFactory) receiver;
        return ListStateHelper.getListItems(target);
    }
}
