/*
 * Singleton property reference named refreshState on OriginMusicListState. get returns
 * ListStateExtensions.getRefreshState for the given state instead of reading a field.
 */
package app.ui;

public final class RefreshStateProperty30 extends PropertyReferenceBase {
    public static final RefreshStateProperty30 INSTANCE = new RefreshStateProperty30();

    public RefreshStateProperty30() {
        super(OriginMusicListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ListStateExtensions.getRefreshState((OriginMusicListState) obj);
    }
}
