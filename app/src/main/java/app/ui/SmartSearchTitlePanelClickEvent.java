/*
 * Panel event that only supplies its fixed event name to the parent constructor.
 */
package app.ui;

public final class SmartSearchTitlePanelClickEvent extends SmartSearchPanelEvent {
    public SmartSearchTitlePanelClickEvent() {
        super("smart_search_title_panel_click");
    }
}
