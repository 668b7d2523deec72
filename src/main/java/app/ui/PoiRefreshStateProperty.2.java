/*
 * A property reference named "refreshState" that reads the refresh state of a
 * PoiHeaderTopVideosState through ListStateExtensions.
 */
package app.ui;

public final class PoiRefreshStateProperty extends PropertyReference {
    public static final PoiRefreshStateProperty INSTANCE = new PoiRefreshStateProperty();

    @Override
    public final Object get(Object obj) {
        PoiHeaderTopVideosState state = (PoiHeaderTopVideosState) obj;
        // Forces a null check, so a null receiver throws NullPointerException before the lookup.
        state.getClass();
        return ListStateExtensions.getRefreshState(state);
    }

    public PoiRefreshStateProperty() {
        super(PoiHeaderTopVideosState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
