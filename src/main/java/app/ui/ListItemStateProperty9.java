/*
 * Singleton property reference named listItemState on OriginMusicListState. get reads no field; it
 * returns ListStateExtensions.getListItems for the given state.
 */
package app.ui;

public final class ListItemStateProperty9 extends PropertyReferenceBase {
    public static final ListItemStateProperty9 INSTANCE = new ListItemStateProperty9();

    public ListItemStateProperty9() {
        super(OriginMusicListState.class, "listItemState", "getListItemState()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getListItems((OriginMusicListState) obj);
    }
}
