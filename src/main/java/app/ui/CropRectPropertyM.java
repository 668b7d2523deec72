/*
 * Property reference to cropRect in Video2StickerPreviewMaskState, whose getter signature returns
 * an android Rect, shared through INSTANCE.
 */
package app.ui;

public final class CropRectPropertyM extends PropertyRef {
    public static final CropRectPropertyM INSTANCE = new CropRectPropertyM();
    public CropRectPropertyM() {
        super(
                Video2StickerPreviewMaskState.class,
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
        return ((Video2StickerPreviewMaskState) maskState).cropRect;
    }
}
