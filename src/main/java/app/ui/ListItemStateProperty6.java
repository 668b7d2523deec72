/*
 * Property accessor for listItemState on PaidContentCollectionListState. Unlike most accessors
 * here, get does not read a field; it delegates to ListStateExtensions.getListItemState.
 */
package app.ui;

import X._18oh;

public final class ListItemStateProperty6 extends _18oh {
    public static final ListItemStateProperty6 INSTANCE = new ListItemStateProperty6();

    public ListItemStateProperty6() {
        super(PaidContentCollectionListState.class, "listItemState", "getListItemState()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getListItemState((PaidContentCollectionListState) obj);
    }
}
