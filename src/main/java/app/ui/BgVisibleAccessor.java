/*
 * Property reference to the bgVisible field of StickerDeleteModel, shared through the single
 * static INSTANCE.
 */
package app.ui;

public final class BgVisibleAccessor extends PropertyReferenceBase {
    public static final BgVisibleAccessor INSTANCE;

    public BgVisibleAccessor() {
        super(StickerDeleteModel.class, "bgVisible", "getBgVisible()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Throws ClassCastException if the receiver is not a StickerDeleteModel.
        return ((StickerDeleteModel) receiver).bgVisible;
    }

    static {
        BgVisibleAccessor instance = new BgVisibleAccessor();
        INSTANCE = instance;
    }
}
