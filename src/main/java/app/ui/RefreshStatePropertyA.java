package app.ui;

/**
 * Property reference for refreshState, read through ListStateExtensions from a
 * StickerSetDetailState2.
 */
public final class RefreshStatePropertyA extends PropertyReference3 {
    public static final RefreshStatePropertyA INSTANCE = new RefreshStatePropertyA();
    public RefreshStatePropertyA() {
        super(StickerSetDetailState2.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
    @Override public final Object get(Object obj) { return ListStateExtensions.getRefreshState(((StickerSetDetailState2)obj)); }
}
