/*
 * Panel event whose only customisation is the fixed event name passed to its parent.
 */
package app.ui;

public final class SmartSearchAiOverviewStayTimeEvent extends SmartSearchPanelEvent {
    public SmartSearchAiOverviewStayTimeEvent() {
        super("smart_search_ai_overview_stay_time");
    }
}
