/*
 * Singleton property reference that computes listItemState for an OfflineModeVideoListState
 * through ListStateExtensions rather than a field, so each get calls that helper.
 */
package app.ui;

public final class ListItemStatePropertyA extends PropertyReference3 {
    public static final ListItemStatePropertyA INSTANCE = new ListItemStatePropertyA();

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getListItemState((OfflineModeVideoListState) obj);
    }

    public ListItemStatePropertyA() {
        super(OfflineModeVideoListState.class, "listItemState", "getListItemState()Ljava/util/List;", 0);
    }
}
