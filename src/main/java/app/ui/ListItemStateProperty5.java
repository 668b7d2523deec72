/*
 * Property reference singleton named listItemState. It derives the list items of a
 * SchoolGroupsListState through ListStateExtensions instead of reading a stored field.
 */
package app.ui;

public final class ListItemStateProperty5 extends _18oh {
    public static final ListItemStateProperty5 INSTANCE = new ListItemStateProperty5();

    @Override // X._18oh
    public final Object get(Object obj) {
        return ListStateExtensions.getListItems((SchoolGroupsListState) obj);
    }

    public ListItemStateProperty5() {
        super(SchoolGroupsListState.class, "listItemState", "getListItemState()Ljava/util/List;", 0);
    }
}
