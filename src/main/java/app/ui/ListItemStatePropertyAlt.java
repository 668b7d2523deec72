/*
 * A property reference to OriginMusicListState's listItemState that computes its value through
 * ListStateExtensions, the same as ListItemStateProperty2.
 */
package app.ui;

public final class ListItemStatePropertyAlt extends PropertyReference1Impl {
    public static final ListItemStatePropertyAlt INSTANCE = new ListItemStatePropertyAlt();

    public ListItemStatePropertyAlt() {
        super(OriginMusicListState.class, "listItemState", "getListItemState()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        OriginMusicListState originMusicListState = (OriginMusicListState) obj;
        // Acts as a null check, so getListItemState is never given null.
        originMusicListState.getClass();
        return ListStateExtensions.getListItemState(originMusicListState);
    }
}
