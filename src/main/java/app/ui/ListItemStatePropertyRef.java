/*
 * Implements a shared property reference to the listItemState list of a StickerSetContentState.
 * The get method casts its receiver and reads the value through StickerSetContentStateAccessors,
 * so a receiver of another type throws ClassCastException.
 */
package app.ui;

public final class ListItemStatePropertyRef extends PropertyReference {
    public static final ListItemStatePropertyRef instance = new ListItemStatePropertyRef();

    public ListItemStatePropertyRef() {
        super(StickerSetContentState.class, "listItemState", "getListItemState()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return StickerSetContentStateAccessors.getListItemState((StickerSetContentState) receiver);
    }
}
