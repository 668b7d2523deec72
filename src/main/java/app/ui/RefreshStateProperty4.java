/*
 * Singleton property reference registered under refreshState for EditPlaylistState. get casts its
 * argument and returns EditPlaylistStateExtensions.getRefreshState for it.
 */
package app.ui;

public final class RefreshStateProperty4 extends PropertyReference {
    public static final RefreshStateProperty4 INSTANCE = new RefreshStateProperty4();

    public RefreshStateProperty4() {
        super(EditPlaylistState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return EditPlaylistStateExtensions.getRefreshState((EditPlaylistState) obj);
    }
}
