package app.ui;

/**
 * Reads the same field as EditRectPropertyL, so both return the same object for a given state.
 */
public final class EditRectPropertyAltL extends PropertyRef {
    public static final EditRectPropertyAltL INSTANCE = new EditRectPropertyAltL();
    public EditRectPropertyAltL() {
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
