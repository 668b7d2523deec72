/*
 * Singleton property reference to the listItemState List of a BubbleListState, resolved through
 * ListStateExtensions.
 */
package app.ui;

public final class ListItemStateProperty8 extends PropertyReference3 {
    public static final ListItemStateProperty8 INSTANCE = new ListItemStateProperty8();

    public ListItemStateProperty8() {
        super(BubbleListState.class, "listItemState", "getListItemState()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        BubbleListState bubbleListState = (BubbleListState) obj;
        // getClass() throws NullPointerException for a null state before the helper is called.
        bubbleListState.getClass();
        return ListStateExtensions.getListItems(bubbleListState);
    }
}
