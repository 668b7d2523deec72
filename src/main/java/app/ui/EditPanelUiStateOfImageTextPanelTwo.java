/*
 * Kotlin property reference with the same target as EditPanelUiStateOfImageTextPanel: it reads
 * editPanelUIState from an ImageModeTextEditPanelStates object through its own INSTANCE.
 */
package app.ui;

public final class EditPanelUiStateOfImageTextPanelTwo extends PropertyReference {
    public static final EditPanelUiStateOfImageTextPanelTwo INSTANCE = new EditPanelUiStateOfImageTextPanelTwo();

    @Override
    public final Object get(Object o) {
        return ((ImageModeTextEditPanelStates) o).editPanelUIState;
    }

    public EditPanelUiStateOfImageTextPanelTwo() {
        // The owner, name and signature are identical to those of the other image-mode reference.
        super(ImageModeTextEditPanelStates.class, "editPanelUIState", "getEditPanelUIState()Lcom/ss/android/ugc/aweme/tools/sticker/core/text/CommonUIState;", 0);
    }
}
