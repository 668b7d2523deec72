/*
 * A property reference to PoiPostPageState's refreshState, an Async value that is computed by
 * ListStateExtensions.
 */
package app.ui;

public final class RefreshStateProperty3 extends PropertyReference1Impl {
    public static final RefreshStateProperty3 INSTANCE = new RefreshStateProperty3();

    public RefreshStateProperty3() {
        super(PoiPostPageState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        PoiPostPageState postPageState = (PoiPostPageState) obj;
        // Rejects a null state with NullPointerException before delegating.
        postPageState.getClass();
        return ListStateExtensions.getRefreshState(postPageState);
    }
}
