/*
 * One shared property reference that reads refreshState from a PoiVideoListItemState through
 * ListStateExtensions.getRefreshState; get casts its argument, so any other type throws
 * ClassCastException.
 */
package app.ui;

public final class RefreshStateProperty26 extends PropertyRef {
    public static final RefreshStateProperty26 INSTANCE = new RefreshStateProperty26();

    public RefreshStateProperty26() {
        super(PoiVideoListItemState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        PoiVideoListItemState poiVideoListItemState = (PoiVideoListItemState) obj;
        return ListStateExtensions.getRefreshState(poiVideoListItemState);
    }
}
