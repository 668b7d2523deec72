package app.ui;

/**
 * Property reference for refreshState, read through ListStateExtensions from a
 * StickerSetDetailState2.
 */
public final class RefreshStatePropertyB extends PropertyReference3 {
    public static final RefreshStatePropertyB INSTANCE = new RefreshStatePropertyB();
    public RefreshStatePropertyB() {
        super(StickerSetDetailState2.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
    @Override public final Object get(Object obj) { return ListStateExtensions.getRefreshState(((StickerSetDetailState2)obj)); }
}
