/*
 * Singleton property reference for refreshState on EditPlaylistState. get delegates to
 * EditPlaylistStateExtensions.getRefreshState instead of reading a field directly.
 */
package app.ui;

public final class RefreshStateMirrorProperty extends PropertyReference {
    public static final RefreshStateMirrorProperty INSTANCE = new RefreshStateMirrorProperty();

    public RefreshStateMirrorProperty() {
        super(EditPlaylistState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return EditPlaylistStateExtensions.getRefreshState((EditPlaylistState) obj);
    }
}
