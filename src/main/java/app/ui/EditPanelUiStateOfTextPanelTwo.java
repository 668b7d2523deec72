/*
 * Kotlin property reference with the same target as EditPanelUiStateOfTextPanel: it reads
 * editPanelUIState from a TextEditPanelStates object through its own INSTANCE.
 */
package app.ui;

public final class EditPanelUiStateOfTextPanelTwo extends PropertyReference {
    public static final EditPanelUiStateOfTextPanelTwo INSTANCE = new EditPanelUiStateOfTextPanelTwo();

    @Override
    public final Object get(Object o) {
        return ((TextEditPanelStates) o).editPanelUIState;
    }

    public EditPanelUiStateOfTextPanelTwo() {
        // The owner, name and signature are identical to those of the other TextEditPanelStates
        // reference.
        super(TextEditPanelStates.class, "editPanelUIState", "getEditPanelUIState()Lcom/ss/android/ugc/aweme/tools/sticker/core/text/CommonUIState;", 0);
    }
}
