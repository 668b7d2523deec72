/*
 * Kotlin property reference with the same target as EditPanelUiStateOfEditPanel: it reads
 * editPanelUIState from an EditPanelStates object through its own INSTANCE.
 */
package app.ui;

public final class EditPanelUiStateOfEditPanelTwo extends PropertyReference {
    public static final EditPanelUiStateOfEditPanelTwo INSTANCE = new EditPanelUiStateOfEditPanelTwo();

    @Override
    public final Object get(Object o) {
        return ((EditPanelStates) o).editPanelUIState;
    }

    public EditPanelUiStateOfEditPanelTwo() {
        // The owner, name and signature match the other EditPanelStates reference exactly.
        super(EditPanelStates.class, "editPanelUIState", "getEditPanelUIState()Lcom/ss/android/ugc/aweme/tools/sticker/core/text/CommonUIState;", 0);
    }
}
