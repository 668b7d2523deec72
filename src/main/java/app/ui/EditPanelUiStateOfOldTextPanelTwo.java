/*
 * Kotlin property reference with the same target as EditPanelUiStateOfOldTextPanel: it reads
 * editPanelUIState from a TextEditPanelStatesOld object through its own INSTANCE.
 */
package app.ui;

public final class EditPanelUiStateOfOldTextPanelTwo extends PropertyReference {
    public static final EditPanelUiStateOfOldTextPanelTwo INSTANCE = new EditPanelUiStateOfOldTextPanelTwo();

    @Override
    public final Object get(Object o) {
        return ((TextEditPanelStatesOld) o).editPanelUIState;
    }

    public EditPanelUiStateOfOldTextPanelTwo() {
        // The owner, name and signature match the other TextEditPanelStatesOld reference exactly.
        super(TextEditPanelStatesOld.class, "editPanelUIState", "getEditPanelUIState()Lcom/ss/android/ugc/aweme/tools/sticker/core/text/CommonUIState;", 0);
    }
}
