/*
 * Singleton property reference to the list items of MentionListStateV2, read through
 * ListStateExtensions.getListItems and registered as listItemState.
 */
package app.ui;

public final class ListItemStateProperty extends StatePropertyReference {
    public static final ListItemStateProperty INSTANCE = new ListItemStateProperty();

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getListItems((MentionListStateV2) obj);
    }

    public ListItemStateProperty() {
        super(MentionListStateV2.class, "listItemState", "getListItemState()Ljava/util/List;", 0);
    }
}
