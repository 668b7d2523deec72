/*
 * Property reference to cropRect in Photo2StickerPreviewMaskState, whose getter signature returns
 * an android Rect, shared through INSTANCE.
 */
package app.ui;

public final class CropRectPropertyL extends PropertyRef {
    public static final CropRectPropertyL INSTANCE = new CropRectPropertyL();
    public CropRectPropertyL() {
        super(
                Photo2StickerPreviewMaskState.class,
                "cropRect",
                "getCropRect()Landroid/graphics/Rect;",
                0
        );
    }
    /**
     * Reads the field directly from the cast receiver.
     */
    @Override
    public final Object get(Object maskState) {
        return ((Photo2StickerPreviewMaskState) maskState).cropRect;
    }
}
