/*
 * A property reference named "loadMoreState" that reads the load-more state of a
 * PoiHeaderTopVideosState through ListStateExtensions.
 */
package app.ui;

public final class PoiLoadMoreStateProperty extends PropertyReference {
    public static final PoiLoadMoreStateProperty INSTANCE = new PoiLoadMoreStateProperty();

    @Override
    public final Object get(Object obj) {
        PoiHeaderTopVideosState state = (PoiHeaderTopVideosState) obj;
        // Forces a null check, so a null receiver throws NullPointerException before the lookup.
        state.getClass();
        return ListStateExtensions.getLoadMoreState(state);
    }

    public PoiLoadMoreStateProperty() {
        super(PoiHeaderTopVideosState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
