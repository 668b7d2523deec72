/*
 * Property reference to onCropAnimValue in Photo2StickerPreviewMaskState, whose getter signature
 * returns a Pair, shared through one INSTANCE.
 */
package app.ui;

public final class CropAnimValuePropertyL extends PropertyRef {
    public static final CropAnimValuePropertyL INSTANCE = new CropAnimValuePropertyL();
    public CropAnimValuePropertyL() {
        super(
                Photo2StickerPreviewMaskState.class,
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
        return ((Photo2StickerPreviewMaskState) maskState).onCropAnimValue;
    }
}
