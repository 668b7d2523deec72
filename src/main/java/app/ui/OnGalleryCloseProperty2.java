/*
 * Singleton property reference that reads the onGalleryClose field of a PicSelectHost directly.
 * The constructor records the owner class, name and getter signature.
 */
package app.ui;

public final class OnGalleryCloseProperty2 extends PropertyReference {
    public static final OnGalleryCloseProperty2 INSTANCE = new OnGalleryCloseProperty2();

    @Override
    public final Object get(Object obj) {
        return ((PicSelectHost)obj).onGalleryClose;
    }

    public OnGalleryCloseProperty2() {
        super(PicSelectHost.class, "onGalleryClose", "getOnGalleryClose()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
