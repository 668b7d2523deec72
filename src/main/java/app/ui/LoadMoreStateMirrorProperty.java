/*
 * Singleton property reference for loadMoreState on EditPlaylistState. It is registered the same
 * way as LoadMoreStateProperty2 and computes its value through
 * EditPlaylistStateExtensions.getLoadMoreState.
 */
package app.ui;

public final class LoadMoreStateMirrorProperty extends PropertyReference {
    public static final LoadMoreStateMirrorProperty INSTANCE = new LoadMoreStateMirrorProperty();

    public LoadMoreStateMirrorProperty() {
        super(EditPlaylistState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return EditPlaylistStateExtensions.getLoadMoreState((EditPlaylistState) obj);
    }
}
