/*
 * Property reference singleton for FriendsListState's refreshState. Its value comes from
 * ListStateHelper.getRefreshState, not from a direct field read.
 */
package app.ui;

public final class RefreshStateAccessorC extends PropertyReference3 {
	public RefreshStateAccessorC() {
		super(FriendsListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
	}

	@Override
	public final Object get(Object obj) {
		FriendsListState state = (FriendsListState) obj;
		return ListStateHelper.getRefreshState(state);
	}

	public static final RefreshStateAccessorC INSTANCE = new RefreshStateAccessorC();
}
