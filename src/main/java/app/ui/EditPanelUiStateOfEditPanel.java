/*
 * Kotlin property reference that reads editPanelUIState from an EditPanelStates object through the
 * single INSTANCE; any other argument type throws ClassCastException in get.
 */
package app.ui;

public final class EditPanelUiStateOfEditPanel extends PropertyReference {
    public static final EditPanelUiStateOfEditPanel INSTANCE = new EditPanelUiStateOfEditPanel();

    @Override
    public final Object get(Object o) {
        return ((EditPanelStates) o).editPanelUIState;
    }

    public EditPanelUiStateOfEditPanel() {
        // Reflection sees the property as returning CommonUIState.
        super(EditPanelStates.class, "editPanelUIState", "getEditPanelUIState()Lcom/ss/android/ugc/aweme/tools/sticker/core/text/CommonUIState;", 0);
    }
}
