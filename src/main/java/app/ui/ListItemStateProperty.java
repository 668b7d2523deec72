/*
 * Property reference singleton for ManageFollowState's listItemState. Here get does not read a
 * field directly but delegates to ListStateHelper.getListItems.
 */
package app.ui;

public final class ListItemStateProperty extends PropertyReference3 {
	public static final ListItemStateProperty INSTANCE = new ListItemStateProperty();

	public ListItemStateProperty() {
		super(ManageFollowState.class, "listItemState", "getListItemState()Ljava/util/List;", 0);
	}

	@Override
	public final Object get(Object obj) {
		ManageFollowState state = (ManageFollowState) obj;
		return ListStateHelper.getListItems(state);
	}
}
