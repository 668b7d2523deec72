/*
 * Event object whose name is fixed to search_correction when it is constructed, with all behavior
 * inherited.
 */
package app.ui;

public final class SearchCorrectionEvent extends BaseEventObject<SearchCorrectionEvent> {
    public SearchCorrectionEvent() {
        super("search_correction");
    }
}
