/*
 * Singleton property reference for listItemState on PaidContentCollectionListState. Instead of
 * reading a field, get computes the value through ListStateExtensions.getListItems.
 */
package app.ui;

public final class ListItemStateAccessor2 extends PropertyReference2 {
    public static final ListItemStateAccessor2 INSTANCE;

    static {
        ListItemStateAccessor2 accessor2 = new ListItemStateAccessor2();
        INSTANCE = accessor2;
    }

    public ListItemStateAccessor2() {
        super(PaidContentCollectionListState.class, "listItemState", "getListItemState()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        PaidContentCollectionListState paidContentCollectionListState = (PaidContentCollectionListState) obj;
        // Calling getClass on the cast argument throws NullPointerException for a null state
        // before the extension runs.
        paidContentCollectionListState.getClass();
        return ListStateExtensions.getListItems(paidContentCollectionListState);
    }
}
