/*
 * Singleton property reference whose get obtains a FeedSkylightListState's listItemState list from
 * the ListStateExtensions helper, not from a field.
 */
package app.ui;

public final class ListItemStatePropertyB extends PropertyReference3 {
    public static final ListItemStatePropertyB INSTANCE = new ListItemStatePropertyB();

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getListItemState((FeedSkylightListState) obj);
    }

    public ListItemStatePropertyB() {
        super(FeedSkylightListState.class, "listItemState", "getListItemState()Ljava/util/List;", 0);
    }
}
