/*
 * A property reference to OriginMusicListState's listItemState, a java.util.List, whose value is
 * computed by ListStateExtensions rather than read from a field.
 */
package app.ui;

public final class ListItemStateProperty2 extends PropertyReference1Impl {
    public static final ListItemStateProperty2 INSTANCE = new ListItemStateProperty2();

    public ListItemStateProperty2() {
        super(OriginMusicListState.class, "listItemState", "getListItemState()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        OriginMusicListState originMusicListState = (OriginMusicListState) obj;
        // The unused call makes a null argument throw NullPointerException before delegation.
        originMusicListState.getClass();
        return ListStateExtensions.getListItemState(originMusicListState);
    }
}
