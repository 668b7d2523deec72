package app.ui;

/**
 * Property reference to Photo2StickerPreviewMaskState.editRect. The value is a Pair, returned as
 * stored.
 */
public final class EditRectPropertyL extends PropertyRef {
    public static final EditRectPropertyL INSTANCE = new EditRectPropertyL();
    public EditRectPropertyL() {
        super(
                Photo2StickerPreviewMaskState.class,
                "editRect",
                "getEditRect()Lkotlin/Pair;",
                0
        );
    }
    @Override
    public final Object get(Object maskState) {
        return ((Photo2StickerPreviewMaskState) maskState).editRect;
    }
}
