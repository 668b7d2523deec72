/*
 * Property reference object that reads the adminList field of an AdminEventHolder, shared through
 * the single INSTANCE.
 */
package app.ui;

public final class AdminListProperty extends PropertyReference3 {
	public static final AdminListProperty INSTANCE = new AdminListProperty();

	@Override
	public final Object get(Object receiver) {
		return ((AdminEventHolder) receiver).adminList;
	}

	public AdminListProperty() {
		super(AdminEventHolder.class, "adminList", "getAdminList()Ljava/util/List;", 0);
	}
}
