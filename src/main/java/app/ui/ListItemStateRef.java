/*
 * Reads OriginMusicListState.listItemState by passing the receiver to
 * OriginMusicListStateExt.getListItemState; one shared INSTANCE serves all callers.
 */
package app.ui;

public final class ListItemStateRef extends PropertyReference {

    public static final ListItemStateRef INSTANCE = new ListItemStateRef();

    public ListItemStateRef() {
        super(OriginMusicListState.class, "listItemState", "getListItemState()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type fails here with ClassCastException.
        OriginMusicListState state = (OriginMusicListState) receiver;
        return OriginMusicListStateExt.getListItemState(state);
    }
}
