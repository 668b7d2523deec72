/*
 * Panel event whose only customisation is the fixed event name passed to its parent.
 */
package app.ui;

public final class SmartSearchTitlePanelShowEvent extends SmartSearchPanelEvent {
    public SmartSearchTitlePanelShowEvent() {
        super("smart_search_title_panel_show");
    }
}
