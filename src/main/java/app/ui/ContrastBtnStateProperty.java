/*
 * Property reference to contrastBtnState in CutoutPreviewState, built on PropertyRef from the
 * owner class, property name and getter signature, shared through INSTANCE.
 */
package app.ui;

public final class ContrastBtnStateProperty extends PropertyRef {
    public static final ContrastBtnStateProperty INSTANCE = new ContrastBtnStateProperty();
    public ContrastBtnStateProperty() {
        super(
                CutoutPreviewState.class,
                "contrastBtnState",
                "getContrastBtnState()Lcom/ss/android/ugc/gamora/editorpro/bottom/panel/cutout/preview/ContractBtnState;",
                0
        );
    }
    /**
     * Reads the field directly rather than calling the getter named in the signature.
     */
    @Override
    public final Object get(Object previewState) {
        return ((CutoutPreviewState) previewState).contrastBtnState;
    }
}
