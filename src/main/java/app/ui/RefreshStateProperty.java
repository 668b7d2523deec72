/*
 * Property reference singleton for refreshState on BulletinMemberListState. The descriptor
 * declares an Async return type, and get delegates to ListStateHelper.getRefreshState.
 */
package app.ui;

public final class RefreshStateProperty extends PropertyReference3 {
	public static final RefreshStateProperty INSTANCE = new RefreshStateProperty();

	public RefreshStateProperty() {
		super(BulletinMemberListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;",
				0);
	}

	@Override
	public final Object get(Object obj) {
		BulletinMemberListState state = (BulletinMemberListState) obj;
		return ListStateHelper.getRefreshState(state);
	}
}
