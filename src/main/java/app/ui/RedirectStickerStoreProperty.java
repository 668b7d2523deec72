/*
 * Property reference that reads the redirectStickerStore event field of a LayoutStateHolder; the
 * signature string names the getter and its return type.
 */
package app.ui;

public final class RedirectStickerStoreProperty extends PropertyReference1Impl {
    public static final RedirectStickerStoreProperty instance = new RedirectStickerStoreProperty();

    @Override
    public final Object get(Object holder) {
        return ((LayoutStateHolder) holder).redirectStickerStore;
    }

    public RedirectStickerStoreProperty() {
        super(LayoutStateHolder.class, "redirectStickerStore", "getRedirectStickerStore()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
