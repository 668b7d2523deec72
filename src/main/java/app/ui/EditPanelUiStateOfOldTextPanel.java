/*
 * Kotlin property reference that reads editPanelUIState from a TextEditPanelStatesOld object
 * through the single INSTANCE; any other argument type throws ClassCastException in get.
 */
package app.ui;

public final class EditPanelUiStateOfOldTextPanel extends PropertyReference {
    public static final EditPanelUiStateOfOldTextPanel INSTANCE = new EditPanelUiStateOfOldTextPanel();

    @Override
    public final Object get(Object o) {
        return ((TextEditPanelStatesOld) o).editPanelUIState;
    }

    public EditPanelUiStateOfOldTextPanel() {
        // Reflection sees the property as returning CommonUIState on TextEditPanelStatesOld.
        super(TextEditPanelStatesOld.class, "editPanelUIState", "getEditPanelUIState()Lcom/ss/android/ugc/aweme/tools/sticker/core/text/CommonUIState;", 0);
    }
}
