/*
 * Exposes the imgMode field of Photo2StickerBottomBarViewStates as a property reference with one
 * shared INSTANCE, returning the value unchanged.
 */
package app.ui;

import X._18oh;

public final class ImgModeProperty extends _18oh {
    public static final ImgModeProperty INSTANCE = new ImgModeProperty();

    public ImgModeProperty() {
        super(Photo2StickerBottomBarViewStates.class, "imgMode", "getImgMode()Lcom/ss/android/ugc/aweme/shortvideo/photo2sticker/bottombar/ImageMode;", 0);
    }

    @Override
    public final Object get(Object p1) {
        return ((Photo2StickerBottomBarViewStates) p1).imgMode;
    }
}
