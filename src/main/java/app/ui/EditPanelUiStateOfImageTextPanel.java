/*
 * Kotlin property reference that reads editPanelUIState from an ImageModeTextEditPanelStates
 * object through the single INSTANCE; any other argument type throws ClassCastException.
 */
package app.ui;

public final class EditPanelUiStateOfImageTextPanel extends PropertyReference {
    public static final EditPanelUiStateOfImageTextPanel INSTANCE = new EditPanelUiStateOfImageTextPanel();

    @Override
    public final Object get(Object o) {
        return ((ImageModeTextEditPanelStates) o).editPanelUIState;
    }

    public EditPanelUiStateOfImageTextPanel() {
        // Reflection sees the property as returning CommonUIState on ImageModeTextEditPanelStates.
        super(ImageModeTextEditPanelStates.class, "editPanelUIState", "getEditPanelUIState()Lcom/ss/android/ugc/aweme/tools/sticker/core/text/CommonUIState;", 0);
    }
}
