/*
 * Singleton accessor that returns the originalBitmap field of a Photo2StickerOutlineUIState as
 * stored. An argument of a non-matching type throws ClassCastException.
 */
package app.ui;

public final class OriginalBitmapProperty extends PropertyAccessor {
    public static final OriginalBitmapProperty INSTANCE = new OriginalBitmapProperty();

    public final Object get(Object obj) {
        return ((Photo2StickerOutlineUIState) obj).originalBitmap;
    }

    public OriginalBitmapProperty() {
        super(Photo2StickerOutlineUIState.class, "originalBitmap", "getOriginalBitmap()Landroid/graphics/Bitmap;", 0);
    }
}
