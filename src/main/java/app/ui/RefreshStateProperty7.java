/*
 * Singleton property reference whose get casts its argument to ToplivePageState and returns
 * ToplivePageStates.getRefreshState for it; any other argument type throws ClassCastException.
 */
package app.ui;

// Property reference to ToplivePageState.refreshState.
public final class RefreshStateProperty7 extends PropertyReference {

	public static final RefreshStateProperty7 INSTANCE = new RefreshStateProperty7();

	public RefreshStateProperty7() {
		super(ToplivePageState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
	}

    @Override
	public final Object get(final Object arg) {
		return ToplivePageStates.getRefreshState((ToplivePageState) arg);
	}
}
