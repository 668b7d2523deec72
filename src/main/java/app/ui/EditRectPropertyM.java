package app.ui;

/**
 * Property reference to Video2StickerPreviewMaskState.editRect. The value is a Pair, returned as
 * stored.
 */
public final class EditRectPropertyM extends PropertyRef {
    public static final EditRectPropertyM INSTANCE = new EditRectPropertyM();
    public EditRectPropertyM() {
        super(
                Video2StickerPreviewMaskState.class,
                "editRect",
                "getEditRect()Lkotlin/Pair;",
                0
        );
    }
    @Override
    public final Object get(Object maskState) {
        return ((Video2StickerPreviewMaskState) maskState).editRect;
    }
}
