/*
 * A property reference named "refreshState" that reads the refresh state of a
 * PoiHeaderTopVideosState through ListStateExtensions.
 */
package app.ui;

public final class PoiRefreshStateAltProperty extends PropertyReference {
    public static final PoiRefreshStateAltProperty INSTANCE = new PoiRefreshStateAltProperty();

    @Override
    public final Object get(Object obj) {
        PoiHeaderTopVideosState state = (PoiHeaderTopVideosState) obj;
        // Forces a null check, so a null receiver throws NullPointerException before the lookup.
        state.getClass();
        return ListStateExtensions.getRefreshState(state);
    }

    public PoiRefreshStateAltProperty() {
        super(PoiHeaderTopVideosState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
