/*
 * Property reference singleton that resolves refreshState for a BulletinMemberListState by passing
 * the cast receiver to ListStateHelper.getRefreshState.
 */
package app.ui;

public final class RnRefreshStateProperty extends PropertyReference3 {
	public static final RnRefreshStateProperty INSTANCE = new RnRefreshStateProperty();

	public RnRefreshStateProperty() {
		super(BulletinMemberListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;",
				0);
	}

	@Override
	public final Object get(Object obj) {
		BulletinMemberListState state = (BulletinMemberListState) obj;
		return ListStateHelper.getRefreshState(state);
	}
}
