/*
 * Singleton property reference for loadLatestState on EditPlaylistState. get casts its argument to
 * EditPlaylistState, then resolves the value through
 * EditPlaylistStateExtensions.getLoadLatestState.
 */
package app.ui;

public final class LoadLatestStateProperty extends PropertyReference {
    public static final LoadLatestStateProperty INSTANCE = new LoadLatestStateProperty();

    public LoadLatestStateProperty() {
        super(EditPlaylistState.class, "loadLatestState", "getLoadLatestState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return EditPlaylistStateExtensions.getLoadLatestState((EditPlaylistState) obj);
    }
}
