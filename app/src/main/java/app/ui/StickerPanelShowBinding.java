/*
 * Property reference that reads stickerPanelShow from an EditSecondPageModel and returns it boxed,
 * because get is typed to Object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class StickerPanelShowBinding extends PropertyReference1Impl {
    public static final StickerPanelShowBinding INSTANCE = new StickerPanelShowBinding();

    @Override
    public final Object get(Object model) {
        // An argument of any other type fails the cast with ClassCastException rather than
        // returning null.
        return Boolean.valueOf(((EditSecondPageModel) model).stickerPanelShow);
    }

    public StickerPanelShowBinding() {
        super(EditSecondPageModel.class, "stickerPanelShow", "getStickerPanelShow()Z", 0);
    }
}
