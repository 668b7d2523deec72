/*
 * Singleton accessor that reads the blurBitmap field from a RevealBlurOverlayState passed as a
 * plain Object.
 */
package app.ui;

public final class BlurBitmapProperty extends PropertyAccessor {
    public static final BlurBitmapProperty INSTANCE = new BlurBitmapProperty();

    public final Object get(Object obj) {
        // Any other argument type throws ClassCastException at this cast.
        return ((RevealBlurOverlayState) obj).blurBitmap;
    }

    public BlurBitmapProperty() {
        super(RevealBlurOverlayState.class, "blurBitmap", "getBlurBitmap()Landroid/graphics/Bitmap;", 0);
    }
}
