/*
 * Property reference to onCropAnimValue in Video2StickerPreviewMaskState, whose getter signature
 * returns a Pair, shared through one INSTANCE.
 */
package app.ui;

public final class CropAnimValuePropertyM extends PropertyRef {
    public static final CropAnimValuePropertyM INSTANCE = new CropAnimValuePropertyM();
    public CropAnimValuePropertyM() {
        super(
                Video2StickerPreviewMaskState.class,
                "onCropAnimValue",
                "getOnCropAnimValue()Lkotlin/Pair;",
                0
        );
    }
    /**
     * Reads the field directly; a receiver of another type throws ClassCastException.
     */
    @Override
    public final Object get(Object maskState) {
        return ((Video2StickerPreviewMaskState) maskState).onCropAnimValue;
    }
}
