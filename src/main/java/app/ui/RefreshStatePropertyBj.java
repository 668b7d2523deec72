/*
 * A property reference to OriginMusicListState's refreshState, an Async value that is derived
 * through ListStateExtensions rather than read from a field.
 */
package app.ui;

public final class RefreshStatePropertyBj extends PropertyReference1Impl {
    public static final RefreshStatePropertyBj INSTANCE = new RefreshStatePropertyBj();

    public RefreshStatePropertyBj() {
        super(OriginMusicListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        OriginMusicListState originMusicListState = (OriginMusicListState) obj;
        // Throws on null up front, so ListStateExtensions always receives a real state.
        originMusicListState.getClass();
        return ListStateExtensions.getRefreshState(originMusicListState);
    }
}
