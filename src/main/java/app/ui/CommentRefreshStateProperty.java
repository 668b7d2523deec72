/*
 * Singleton property reference to the refresh state of CollabEditListState, read through
 * ListStateExtensions.getRefreshState and registered as refreshState returning an Async.
 */
package app.ui;

public final class CommentRefreshStateProperty extends StatePropertyReference {
    public static final CommentRefreshStateProperty INSTANCE = new CommentRefreshStateProperty();

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getRefreshState((CollabEditListState) obj);
    }

    public CommentRefreshStateProperty() {
        super(CollabEditListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
