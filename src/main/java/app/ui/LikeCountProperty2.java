/*
 * Singleton property reference to InteractionViewState.likeCount, an AssemEvent per its
 * descriptor.
 */
package app.ui;

public final class LikeCountProperty2 extends PropertyReference3 {
    public static final LikeCountProperty2 INSTANCE = new LikeCountProperty2();

    public LikeCountProperty2() {
        super(InteractionViewState.class, "likeCount", "getLikeCount()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the field value straight after the cast.
        return ((InteractionViewState) obj).likeCount;
    }
}
