/*
 * Property reference over stickerPanelShow that reads the same field as StickerPanelShowBinding;
 * this is the one ShowFlagBinder observes.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class StickerPanelShowProperty extends PropertyReference1Impl {
    public static final StickerPanelShowProperty INSTANCE = new StickerPanelShowProperty();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((EditSecondPageModel) obj).stickerPanelShow);
    }

    public StickerPanelShowProperty() {
        // Describes the property by its owner class, its name and a getter signature ending in Z
        // for boolean.
        super(EditSecondPageModel.class, "stickerPanelShow", "getStickerPanelShow()Z", 0);
    }
}
