/*
 * Singleton property reference named loadMoreState. get casts its argument to EditPlaylistState
 * and returns EditPlaylistStateExtensions.getLoadMoreState for that object.
 */
package app.ui;

public final class LoadMoreStateProperty2 extends PropertyReference {
    public static final LoadMoreStateProperty2 INSTANCE = new LoadMoreStateProperty2();

    public LoadMoreStateProperty2() {
        super(EditPlaylistState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return EditPlaylistStateExtensions.getLoadMoreState((EditPlaylistState) obj);
    }
}
