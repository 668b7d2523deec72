/*
 * Implements a shared property reference to the refreshState value of a StickerSetContentState.
 * The get method casts its receiver and reads the value through StickerSetContentStateAccessors,
 * so a receiver of another type throws ClassCastException.
 */
package app.ui;

public final class RefreshStatePropertyRef extends PropertyReference {
    public static final RefreshStatePropertyRef instance = new RefreshStatePropertyRef();

    public RefreshStatePropertyRef() {
        super(StickerSetContentState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return StickerSetContentStateAccessors.getRefreshState((StickerSetContentState) receiver);
    }
}
