/*
 * Singleton property reference for listItemState on EditPlaylistState. Rather than reading a
 * field, get obtains the value through EditPlaylistStateExtensions.getListItemState.
 */
package app.ui;

public final class ListItemStateProperty3 extends PropertyReference {
    public static final ListItemStateProperty3 INSTANCE = new ListItemStateProperty3();

    public ListItemStateProperty3() {
        super(EditPlaylistState.class, "listItemState", "getListItemState()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return EditPlaylistStateExtensions.getListItemState((EditPlaylistState) obj);
    }
}
