/*
 * A panel event whose name is always smart_search_title_panel_slide.
 */
package app.ui;

public final class SmartSearchTitleSlide extends SmartSearchPanelEvent {
    public SmartSearchTitleSlide() {
        super("smart_search_title_panel_slide");
    }
}
