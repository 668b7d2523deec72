/*
 * Property reference named refreshState on PoiPostPageState. get casts its argument to that class
 * and obtains the value through RefreshStateAccessor.getRefreshState instead of a field read.
 */
package app.ui;

public final class RefreshStateProperty5 extends PropertyReference {
    public static final RefreshStateProperty5 INSTANCE = new RefreshStateProperty5();

    @Override
    public final Object get(Object obj) {
        return RefreshStateAccessor.getRefreshState((PoiPostPageState) obj);
    }

    public RefreshStateProperty5() {
        super(PoiPostPageState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
