/*
 * Property reference to a StoryViewerListState's refreshState, read through an extension helper
 * and shared as INSTANCE.
 */
package app.ui;

public final class RefreshStateProperty extends PropertyReference {
    public static final RefreshStateProperty INSTANCE = new RefreshStateProperty();

    public RefreshStateProperty() {
        super(StoryViewerListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        StoryViewerListState state = (StoryViewerListState) obj;
        // Calling getClass makes a null state throw NullPointerException before the helper runs.
        state.getClass();
        return ViewerListStateExtensions.getRefreshState(state);
    }
}
