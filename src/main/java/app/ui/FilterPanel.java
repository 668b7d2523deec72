/*
 * Panel scene registered as "filter_panel" that keeps the filter edit state it was created with.
 */
package app.ui;

public final class FilterPanel extends TimedPanelScene {
    public final FilterEditState editState;

    public FilterPanel(FilterEditState stateObj, EditorContext2 editorContext) {
        super(editorContext, "filter_panel");
        this.editState = stateObj;
    }
}
