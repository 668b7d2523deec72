/*
 * Property reference singleton for CacheScopeFactory's refreshState. Here get returns
 * ListStateHelper.getRefreshState for the receiver rather than reading a field.
 */
package app.ui;

public final class RefreshStateAccessor extends PropertyReference3 {
	public static final RefreshStateAccessor INSTANCE = new RefreshStateAccessor();

	public RefreshStateAccessor() {
		super(CacheScopeFactory.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
	}

	@Override
	public final Object get(Object receiver) {
		CacheScopeFactory target = (CacheScopeFactory) receiver;
		return ListStateHelper.getRefreshState(target);
	}
}
