/*
 * Kotlin property reference that reads editPanelUIState from a TextEditPanelStates object through
 * the single INSTANCE; any other argument type throws ClassCastException in get.
 */
package app.ui;

public final class EditPanelUiStateOfTextPanel extends PropertyReference {
    public static final EditPanelUiStateOfTextPanel INSTANCE = new EditPanelUiStateOfTextPanel();

    @Override
    public final Object get(Object o) {
        return ((TextEditPanelStates) o).editPanelUIState;
    }

    public EditPanelUiStateOfTextPanel() {
        // Reflection sees the property as returning CommonUIState.
        super(TextEditPanelStates.class, "editPanelUIState", "getEditPanelUIState()Lcom/ss/android/ugc/aweme/tools/sticker/core/text/CommonUIState;", 0);
    }
}
